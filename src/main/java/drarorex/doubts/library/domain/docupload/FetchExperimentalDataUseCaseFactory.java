/*
 * Dagger factory for FetchExperimentalDataUseCase. Every get or newInstance call builds a fresh
 * use case from whatever repository the provider returns then, and keeps no reference to it.
 */
package drarorex.doubts.library.domain.docupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class FetchExperimentalDataUseCaseFactory implements Factory {

    private final Provider<DoubtRepository> docRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public FetchExperimentalDataUseCase newInstance() {
        return new FetchExperimentalDataUseCase(docRepositoryProvider.get());
    }

    public FetchExperimentalDataUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider) {
        this.docRepositoryProvider = docRepositoryProvider;
    }

    /**
     * Static wrapper around the constructor; the provider is stored and not called yet.
     */
    public static FetchExperimentalDataUseCaseFactory create(Provider<DoubtRepository> docRepositoryProvider) {
        return new FetchExperimentalDataUseCaseFactory(docRepositoryProvider);
    }
}
