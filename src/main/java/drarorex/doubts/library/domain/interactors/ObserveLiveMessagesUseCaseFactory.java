/*
 * Dagger factory that wraps the Provider's current DoubtRepository in a new
 * ObserveLiveMessagesUseCase each time get is called. It keeps no instance between calls.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class ObserveLiveMessagesUseCaseFactory implements Factory {
    private final Provider<DoubtRepository> repositoryProvider;

    public ObserveLiveMessagesUseCase createObserveLiveMessagesUseCase() {
        return new ObserveLiveMessagesUseCase(this.repositoryProvider.get());
    }

    public ObserveLiveMessagesUseCaseFactory(Provider<DoubtRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // The class implements the raw Factory type, so get returns Object and the caller must
        // cast.
        return this.createObserveLiveMessagesUseCase();
    }

    public static ObserveLiveMessagesUseCaseFactory create(Provider<DoubtRepository> repositoryProvider) {
        return new ObserveLiveMessagesUseCaseFactory(repositoryProvider);
    }
}
