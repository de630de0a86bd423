/*
 * Dagger factory for GetDocConfigUseCase. get delegates to newInstance, which constructs a new use
 * case around the provider's current repository on every call, so nothing is shared or cached.
 */
package drarorex.doubts.library.domain.docupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class GetDocConfigUseCaseFactory implements Factory {

    private final Provider<DoubtRepository> docRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public GetDocConfigUseCase newInstance() {
        return new GetDocConfigUseCase(docRepositoryProvider.get());
    }

    public GetDocConfigUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider) {
        this.docRepositoryProvider = docRepositoryProvider;
    }

    /**
     * Only wraps the constructor; the provider is not read here.
     */
    public static GetDocConfigUseCaseFactory create(Provider<DoubtRepository> docRepositoryProvider) {
        return new GetDocConfigUseCaseFactory(docRepositoryProvider);
    }

}
