/*
 * Dagger factory for SubmitDocConfigUseCase. get delegates to newInstance, which wraps the
 * repository the provider supplies at that moment in a new use case, so every request yields a
 * separate instance.
 */
package drarorex.doubts.library.domain.docupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class SubmitDocConfigUseCaseFactory implements Factory {

    private final Provider<DoubtRepository> docRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SubmitDocConfigUseCase newInstance() {
        return new SubmitDocConfigUseCase(docRepositoryProvider.get());
    }

    public SubmitDocConfigUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider) {
        this.docRepositoryProvider = docRepositoryProvider;
    }

    /**
     * Only wraps the constructor; the provider stays unread until an instance is needed.
     */
    public static SubmitDocConfigUseCaseFactory create(Provider<DoubtRepository> docRepositoryProvider) {
        return new SubmitDocConfigUseCaseFactory(docRepositoryProvider);
    }
}
