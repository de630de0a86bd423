/*
 * Dagger factory that builds a new DocFeedbackInteractor on each get or createInteractor call. It
 * asks the provider for the repository at every call; whether that is the same repository each
 * time depends on the provider.
 */
package drarorex.doubts.library.domain.home.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class DocFeedbackInteractorFactory implements Factory {

    private final Provider<DoubtRepository> repositoryProvider;

    @Override
    public Object get() {
        return this.createInteractor();
    }

    public DocFeedbackInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public DocFeedbackInteractor createInteractor() {
        return new DocFeedbackInteractor(this.repositoryProvider.get());
    }

    public static DocFeedbackInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
        return new DocFeedbackInteractorFactory(repositoryProvider);
    }
}
