/*
 * A Dagger-style factory that builds a new TransactionsViewModel from a use case provider and a
 * scheduler provider. get() delegates to createViewModel, and the static create method just wraps
 * the given providers.
 */
package drarorex.library.referAndEarn.transactions;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.domain.interactor.referral.TransactionsUseCase;
import drarorex.library.navigation.SchedulerProvider;

public final class TransactionsViewModelFactory implements Factory {

    private final Provider<TransactionsUseCase> useCaseProvider;

    private final Provider<SchedulerProvider> facadeProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    public TransactionsViewModelFactory(
            Provider<TransactionsUseCase> useCaseProvider,
            Provider<SchedulerProvider> facadeProvider) {
        this.useCaseProvider = useCaseProvider;
        this.facadeProvider = facadeProvider;
    }

    /**
     * Asks both providers again on each call, so whether the use case and schedulers are shared
     * between view models depends on how those providers are scoped.
     */
    public TransactionsViewModel createViewModel() {
        return new TransactionsViewModel(useCaseProvider.get(),
                facadeProvider.get());

    }

    public static TransactionsViewModelFactory create(
            Provider<TransactionsUseCase> useCaseProvider,
            Provider<SchedulerProvider> facadeProvider) {
        return new TransactionsViewModelFactory(useCaseProvider, facadeProvider);
    }

}
