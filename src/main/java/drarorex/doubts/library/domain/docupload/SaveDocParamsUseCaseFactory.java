/*
 * Dagger factory for SaveDocParamsUseCase. Every get or newInstance call builds a new use case
 * from the repository the provider returns then, so instances are never reused.
 */
package drarorex.doubts.library.domain.docupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class SaveDocParamsUseCaseFactory implements Factory {

    private final Provider<DoubtRepository> docRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SaveDocParamsUseCase newInstance() {
        return new SaveDocParamsUseCase(docRepositoryProvider.get());
    }

    public SaveDocParamsUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider) {
        this.docRepositoryProvider = docRepositoryProvider;
    }

    /**
     * Only wraps the constructor; the provider is held unread.
     */
    public static SaveDocParamsUseCaseFactory create(Provider<DoubtRepository> docRepositoryProvider) {
        return new SaveDocParamsUseCaseFactory(docRepositoryProvider);
    }
}
