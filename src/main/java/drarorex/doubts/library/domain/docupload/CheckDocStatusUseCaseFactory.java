/*
 * Dagger factory for CheckDocStatusUseCase. Each get or newInstance call builds a new use case
 * around the repository the provider yields at that moment, so this class caches nothing.
 */
package drarorex.doubts.library.domain.docupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class CheckDocStatusUseCaseFactory implements Factory {

    private final Provider<DoubtRepository> docRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public CheckDocStatusUseCase newInstance() {
        return new CheckDocStatusUseCase(docRepositoryProvider.get());
    }

    public CheckDocStatusUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider) {
        this.docRepositoryProvider = docRepositoryProvider;
    }

    /**
     * Static entry point that only wraps the constructor; the provider is not read until an
     * instance is requested.
     */
    public static CheckDocStatusUseCaseFactory create(Provider<DoubtRepository> docRepositoryProvider) {
        return new CheckDocStatusUseCaseFactory(docRepositoryProvider);
    }
}
