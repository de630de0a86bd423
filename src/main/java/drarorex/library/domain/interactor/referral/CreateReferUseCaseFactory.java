/*
 * Dagger factory that produces a new CreateReferUseCase on each get() call, each one built around
 * the repository the provider returns at that moment.
 */
package drarorex.library.domain.interactor.referral;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.referAndEarn.ReferAndEarnRepository;

public final class CreateReferUseCaseFactory implements Factory<CreateReferUseCase> {

    private final Provider<ReferAndEarnRepository> referRepositoryProvider;

    @Override
    public CreateReferUseCase get() {
        return new CreateReferUseCase(this.referRepositoryProvider.get());
    }

    public CreateReferUseCaseFactory(Provider<ReferAndEarnRepository> referRepositoryProvider) {
        super();
        this.referRepositoryProvider = referRepositoryProvider;
    }

    /**
     * Same effect as the constructor; no instance is cached between calls.
     */
    public static CreateReferUseCaseFactory create(Provider<ReferAndEarnRepository> referRepositoryProvider) {
        return new CreateReferUseCaseFactory(referRepositoryProvider);
    }
}
