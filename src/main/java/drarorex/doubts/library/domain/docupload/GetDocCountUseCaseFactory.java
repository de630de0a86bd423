/*
 * Dagger factory for GetDocCountUseCase. Each get or newInstance call asks the provider for a
 * repository and wraps it in a new use case; no instance is retained between calls.
 */
package drarorex.doubts.library.domain.docupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class GetDocCountUseCaseFactory implements Factory {

    private final Provider<DoubtRepository> docRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public GetDocCountUseCase newInstance() {
        return new GetDocCountUseCase(docRepositoryProvider.get());
    }

    public GetDocCountUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider) {
        this.docRepositoryProvider = docRepositoryProvider;
    }

    /**
     * Only wraps the constructor; the provider stays unread until an instance is requested.
     */
    public static GetDocCountUseCaseFactory create(Provider<DoubtRepository> docRepositoryProvider) {
        return new GetDocCountUseCaseFactory(docRepositoryProvider);
    }

}
