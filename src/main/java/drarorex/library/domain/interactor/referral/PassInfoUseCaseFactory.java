/*
 * Dagger factory that gives a new PassInfoUseCase on each get(), built from the repository the
 * provider returns at that time.
 */
package drarorex.library.domain.interactor.referral;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.referAndEarn.ReferAndEarnRepository;

public final class PassInfoUseCaseFactory implements Factory<PassInfoUseCase> {

    private final Provider<ReferAndEarnRepository> referRepositoryProvider;

    @Override
    public PassInfoUseCase get() {
        return new PassInfoUseCase(this.referRepositoryProvider.get());
    }

    public PassInfoUseCaseFactory(Provider<ReferAndEarnRepository> referRepositoryProvider) {
        super();
        this.referRepositoryProvider = referRepositoryProvider;
    }

    public static PassInfoUseCaseFactory create(Provider<ReferAndEarnRepository> referRepositoryProvider) {
        // Static shortcut with the same result as the constructor; the provider is not called
        // until get().
        return new PassInfoUseCaseFactory(referRepositoryProvider);
    }
}
