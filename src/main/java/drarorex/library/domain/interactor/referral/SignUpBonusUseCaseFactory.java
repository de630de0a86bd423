/*
 * Dagger factory that creates a new SignUpBonusUseCase on every get(), each one wrapping the
 * repository the provider supplies at that time.
 */
package drarorex.library.domain.interactor.referral;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.referAndEarn.ReferAndEarnRepository;

public final class SignUpBonusUseCaseFactory implements Factory<SignUpBonusUseCase> {

    private final Provider<ReferAndEarnRepository> referRepositoryProvider;

    @Override
    public SignUpBonusUseCase get() {
        return new SignUpBonusUseCase(this.referRepositoryProvider.get());
    }

    public SignUpBonusUseCaseFactory(Provider<ReferAndEarnRepository> referRepositoryProvider) {
        super();
        this.referRepositoryProvider = referRepositoryProvider;
    }

    /**
     * Does the same as the constructor and caches nothing between calls.
     */
    public static SignUpBonusUseCaseFactory create(Provider<ReferAndEarnRepository> referRepositoryProvider) {
        return new SignUpBonusUseCaseFactory(referRepositoryProvider);
    }
}
