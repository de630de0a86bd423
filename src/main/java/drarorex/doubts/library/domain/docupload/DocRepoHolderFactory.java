/*
 * Dagger factory for DocRepoHolder, which fetches a session update for a JSON params object. Each
 * request builds a new holder from the provider's current repository.
 */
package drarorex.doubts.library.domain.docupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class DocRepoHolderFactory implements Factory {

    private final Provider<DoubtRepository> docRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public DocRepoHolder newInstance() {
        return new DocRepoHolder(docRepositoryProvider.get());
    }

    public DocRepoHolderFactory(Provider<DoubtRepository> docRepositoryProvider) {
        this.docRepositoryProvider = docRepositoryProvider;
    }

    /**
     * Only stores the provider; the repository is fetched lazily in newInstance.
     */
    public static DocRepoHolderFactory create(Provider<DoubtRepository> docRepositoryProvider) {
        return new DocRepoHolderFactory(docRepositoryProvider);
    }
}
