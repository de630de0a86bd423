/*
 * Dagger factory for GetDocFlagUseCase. get and newInstance both build a new use case from the
 * repository the provider supplies at that moment, so nothing is cached.
 */
package drarorex.doubts.library.domain.docupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class GetDocFlagUseCaseFactory implements Factory {

    private final Provider<DoubtRepository> docRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public GetDocFlagUseCase newInstance() {
        return new GetDocFlagUseCase(docRepositoryProvider.get());
    }

    public GetDocFlagUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider) {
        this.docRepositoryProvider = docRepositoryProvider;
    }

    /**
     * Static wrapper around the constructor; it keeps the provider without calling it.
     */
    public static GetDocFlagUseCaseFactory create(Provider<DoubtRepository> docRepositoryProvider) {
        return new GetDocFlagUseCaseFactory(docRepositoryProvider);
    }
}
