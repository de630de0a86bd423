/*
 * Dagger factory that returns a fresh TransactionsUseCase on each get(), built from the repository
 * its provider supplies at that time.
 */
package drarorex.library.domain.interactor.referral;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.referAndEarn.ReferAndEarnRepository;

public final class TransactionsUseCaseFactory implements Factory<TransactionsUseCase> {

    private final Provider<ReferAndEarnRepository> referRepositoryProvider;

    @Override
    public TransactionsUseCase get() {
        // No instance is cached, so each injection site that calls get() receives its own use
        // case.
        return new TransactionsUseCase(this.referRepositoryProvider.get());
    }

    public TransactionsUseCaseFactory(Provider<ReferAndEarnRepository> referRepositoryProvider) {
        super();
        this.referRepositoryProvider = referRepositoryProvider;
    }

    public static TransactionsUseCaseFactory create(Provider<ReferAndEarnRepository> referRepositoryProvider) {
        return new TransactionsUseCaseFactory(referRepositoryProvider);
    }
}
