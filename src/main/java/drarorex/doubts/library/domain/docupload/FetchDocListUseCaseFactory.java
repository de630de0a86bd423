/*
 * Dagger factory for FetchDocListUseCase. get and newInstance each create a new use case around
 * the repository the provider supplies at call time, so no instance is cached.
 */
package drarorex.doubts.library.domain.docupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class FetchDocListUseCaseFactory implements Factory {

    private final Provider<DoubtRepository> docRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public FetchDocListUseCase newInstance() {
        return new FetchDocListUseCase(docRepositoryProvider.get());
    }

    public FetchDocListUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider) {
        this.docRepositoryProvider = docRepositoryProvider;
    }

    /**
     * Only wraps the constructor; the provider is untouched until an instance is requested.
     */
    public static FetchDocListUseCaseFactory create(Provider<DoubtRepository> docRepositoryProvider) {
        return new FetchDocListUseCaseFactory(docRepositoryProvider);
    }
}
