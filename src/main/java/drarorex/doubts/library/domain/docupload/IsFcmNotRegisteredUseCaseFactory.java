/*
 * Dagger factory for IsFcmNotRegisteredUseCase. get and newInstance each create a new use case
 * around the repository the provider returns at call time, and no instance is kept.
 */
package drarorex.doubts.library.domain.docupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class IsFcmNotRegisteredUseCaseFactory implements Factory {

    private final Provider<DoubtRepository> docRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public IsFcmNotRegisteredUseCase newInstance() {
        return new IsFcmNotRegisteredUseCase(docRepositoryProvider.get());
    }

    public IsFcmNotRegisteredUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider) {
        this.docRepositoryProvider = docRepositoryProvider;
    }

    /**
     * Only wraps the constructor; the provider is not read until an instance is requested.
     */
    public static IsFcmNotRegisteredUseCaseFactory create(Provider<DoubtRepository> docRepositoryProvider) {
        return new IsFcmNotRegisteredUseCaseFactory(docRepositoryProvider);
    }
}
