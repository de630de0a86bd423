/*
 * Dagger factory that builds DocImageUseCase objects. Each get or newInstance call creates a new
 * one from the provider's current repository.
 */
package drarorex.doubts.library.domain.docupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class DocActionUseCaseFactory implements Factory {

    private final Provider<DoubtRepository> docRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * get delegates here, so both methods return a new DocImageUseCase and never cache it.
     */
    public DocImageUseCase newInstance() {
        return new DocImageUseCase(docRepositoryProvider.get());
    }

    public DocActionUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider) {
        this.docRepositoryProvider = docRepositoryProvider;
    }

    public static DocActionUseCaseFactory create(Provider<DoubtRepository> docRepositoryProvider) {
        return new DocActionUseCaseFactory(docRepositoryProvider);
    }
}
