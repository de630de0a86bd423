/*
 * Dagger-style factory for the referral code use case: each get call takes a repository from its
 * provider and passes it through the module.
 */
package drarorex.library.referral.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drarorex.library.domain.interactor.referral.ReferCodeInfoUseCase;
import drarorex.library.referAndEarn.ReferAndEarnRepositoryImpl;

public final class ReferralInteractorFactory implements Factory<ReferCodeInfoUseCase> {
    private final ReferralInteractorModule module;
    private final Provider<ReferAndEarnRepositoryImpl> repoProvider;

    @Override
    public ReferCodeInfoUseCase get() {
        // The provider is asked on every call, so how often a repository is created depends on its
        // binding.
        return provideInteractor(this.module, this.repoProvider.get());
    }

    public ReferralInteractorFactory(ReferralInteractorModule module, Provider<ReferAndEarnRepositoryImpl> repoProvider) {
        this.module = module;
        this.repoProvider = repoProvider;
    }

    public static ReferralInteractorFactory create(ReferralInteractorModule module, Provider<ReferAndEarnRepositoryImpl> repoProvider) {
        return new ReferralInteractorFactory(module, repoProvider);
    }

    /**
     * Shared by get; a null from the module throws a NullPointerException with the message below.
     */
    public static ReferCodeInfoUseCase provideInteractor(ReferralInteractorModule module, ReferAndEarnRepositoryImpl repo) {
        return Preconditions.checkNotNull(module.provideInteractor(repo), "Cannot return null from a non-@Nullable @Provides method");
    }
}
