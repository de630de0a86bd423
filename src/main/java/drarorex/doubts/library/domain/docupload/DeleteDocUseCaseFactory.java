/*
 * Dagger factory that produces a new DeleteDocUseCase on every get or newInstance call. Each one
 * is wired to whatever repository the provider returns at that time.
 */
package drarorex.doubts.library.domain.docupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class DeleteDocUseCaseFactory implements Factory {

    private final Provider<DoubtRepository> docRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public DeleteDocUseCase newInstance() {
        return new DeleteDocUseCase(docRepositoryProvider.get());
    }

    public DeleteDocUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider) {
        this.docRepositoryProvider = docRepositoryProvider;
    }

    /**
     * Convenience wrapper around the constructor; it stores the provider without calling it.
     */
    public static DeleteDocUseCaseFactory create(Provider<DoubtRepository> docRepositoryProvider) {
        return new DeleteDocUseCaseFactory(docRepositoryProvider);
    }
}
