/*
 * Dagger factory that yields a new GetRoomIdUseCase on each get, built from the repository the
 * Provider supplies at that call.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class GetRoomIdUseCaseFactory implements Factory {
    private final Provider<DoubtRepository> repositoryProvider;

    public GetRoomIdUseCase createGetRoomIdUseCase() {
        return new GetRoomIdUseCase(this.repositoryProvider.get());
    }

    public GetRoomIdUseCaseFactory(Provider<DoubtRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // get returns Object because the class implements the raw Factory type, so callers cast
        // the result to GetRoomIdUseCase.
        return this.createGetRoomIdUseCase();
    }

    public static GetRoomIdUseCaseFactory create(Provider<DoubtRepository> repositoryProvider) {
        return new GetRoomIdUseCaseFactory(repositoryProvider);
    }
}
