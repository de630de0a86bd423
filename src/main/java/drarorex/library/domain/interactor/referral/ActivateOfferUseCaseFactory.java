/*
 * Dagger factory that wraps the refer-and-earn repository from its provider in a new
 * ActivateOfferUseCase each time get() is called. The static create method is equivalent to the
 * constructor.
 */
package drarorex.library.domain.interactor.referral;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.referAndEarn.ReferAndEarnRepository;

public final class ActivateOfferUseCaseFactory implements Factory<ActivateOfferUseCase> {

    private final Provider<ReferAndEarnRepository> referRepositoryProvider;

    @Override
    public ActivateOfferUseCase get() {
        // The provider is consulted here, not when the factory is built.
        return new ActivateOfferUseCase(this.referRepositoryProvider.get());
    }

    public ActivateOfferUseCaseFactory(Provider<ReferAndEarnRepository> referRepositoryProvider) {
        super();
        this.referRepositoryProvider = referRepositoryProvider;
    }

    public static ActivateOfferUseCaseFactory create(Provider<ReferAndEarnRepository> referRepositoryProvider) {
        return new ActivateOfferUseCaseFactory(referRepositoryProvider);
    }
}
