/*
 * Dagger factory that returns a new ReferralBannerUseCase for each get(), passing in the
 * repository taken from its provider at that moment.
 */
package drarorex.library.domain.interactor.referral;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.referAndEarn.ReferAndEarnRepository;

public final class ReferralBannerUseCaseFactory implements Factory<ReferralBannerUseCase> {

    private final Provider<ReferAndEarnRepository> referRepositoryProvider;

    @Override
    public ReferralBannerUseCase get() {
        return new ReferralBannerUseCase(this.referRepositoryProvider.get());
    }

    public ReferralBannerUseCaseFactory(Provider<ReferAndEarnRepository> referRepositoryProvider) {
        super();
        this.referRepositoryProvider = referRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor; the factory itself keeps only the provider.
     */
    public static ReferralBannerUseCaseFactory create(Provider<ReferAndEarnRepository> referRepositoryProvider) {
        return new ReferralBannerUseCaseFactory(referRepositoryProvider);
    }
}
