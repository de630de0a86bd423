/*
 * Dagger factory that builds a new EarnDataUseCase around the provider's repository on every
 * get(), with create offering the same construction statically.
 */
package drarorex.library.domain.interactor.referral;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.referAndEarn.ReferAndEarnRepository;

public final class EarnDataUseCaseFactory implements Factory<EarnDataUseCase> {

    private final Provider<ReferAndEarnRepository> referRepositoryProvider;

    @Override
    public EarnDataUseCase get() {
        // Nothing is cached here, so the scoping of the repository depends entirely on the
        // injected provider.
        return new EarnDataUseCase(this.referRepositoryProvider.get());
    }

    public EarnDataUseCaseFactory(Provider<ReferAndEarnRepository> referRepositoryProvider) {
        super();
        this.referRepositoryProvider = referRepositoryProvider;
    }

    public static EarnDataUseCaseFactory create(Provider<ReferAndEarnRepository> referRepositoryProvider) {
        return new EarnDataUseCaseFactory(referRepositoryProvider);
    }
}
