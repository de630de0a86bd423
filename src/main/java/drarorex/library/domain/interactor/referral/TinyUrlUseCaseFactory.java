/*
 * Dagger factory that builds a new TinyUrlUseCase on each get(), handing it the repository
 * obtained from its provider at that moment.
 */
package drarorex.library.domain.interactor.referral;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.referAndEarn.ReferAndEarnRepository;

public final class TinyUrlUseCaseFactory implements Factory<TinyUrlUseCase> {

    private final Provider<ReferAndEarnRepository> referRepositoryProvider;

    @Override
    public TinyUrlUseCase get() {
        return new TinyUrlUseCase(this.referRepositoryProvider.get());
    }

    public TinyUrlUseCaseFactory(Provider<ReferAndEarnRepository> referRepositoryProvider) {
        super();
        this.referRepositoryProvider = referRepositoryProvider;
    }

    public static TinyUrlUseCaseFactory create(Provider<ReferAndEarnRepository> referRepositoryProvider) {
        // Same result as the constructor; the provider is only read later, inside get().
        return new TinyUrlUseCaseFactory(referRepositoryProvider);
    }
}
