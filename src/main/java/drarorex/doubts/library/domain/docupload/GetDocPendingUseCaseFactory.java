/*
 * Dagger factory for GetDocPendingUseCase. Each get or newInstance call fetches a repository from
 * the provider and builds a new use case around it, so separate calls never share one.
 */
package drarorex.doubts.library.domain.docupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class GetDocPendingUseCaseFactory implements Factory {

    private final Provider<DoubtRepository> docRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public GetDocPendingUseCase newInstance() {
        return new GetDocPendingUseCase(docRepositoryProvider.get());
    }

    public GetDocPendingUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider) {
        this.docRepositoryProvider = docRepositoryProvider;
    }

    /**
     * Only wraps the constructor; the provider is not consulted until an instance is requested.
     */
    public static GetDocPendingUseCaseFactory create(Provider<DoubtRepository> docRepositoryProvider) {
        return new GetDocPendingUseCaseFactory(docRepositoryProvider);
    }
}
