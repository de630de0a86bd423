/*
 * Dagger factory for SetDocFlagUseCase. get and newInstance each construct a new use case around
 * the provider's current repository, with nothing cached between calls.
 */
package drarorex.doubts.library.domain.docupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class SetDocFlagUseCaseFactory implements Factory {

    private final Provider<DoubtRepository> docRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SetDocFlagUseCase newInstance() {
        return new SetDocFlagUseCase(docRepositoryProvider.get());
    }

    public SetDocFlagUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider) {
        this.docRepositoryProvider = docRepositoryProvider;
    }

    /**
     * Only wraps the constructor; the provider is not called until an instance is requested.
     */
    public static SetDocFlagUseCaseFactory create(Provider<DoubtRepository> docRepositoryProvider) {
        return new SetDocFlagUseCaseFactory(docRepositoryProvider);
    }
}
