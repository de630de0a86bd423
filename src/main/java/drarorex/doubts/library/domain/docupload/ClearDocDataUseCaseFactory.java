/*
 * Dagger factory for ClearDocDataUseCase. It pulls both dependencies from their providers each
 * time get or newInstance runs, so every call yields a new use case and no instance is kept.
 */
package drarorex.doubts.library.domain.docupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.data.socket.SocketManager;

public final class ClearDocDataUseCaseFactory implements Factory {

    private final Provider<DoubtRepository> docRepositoryProvider;

    private final Provider<SocketManager> socketManagerProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public ClearDocDataUseCase newInstance() {
        // The repository provider is read before the socket manager provider, matching the
        // constructor's argument order; a null from either one fails the constructor's check.
        return new ClearDocDataUseCase(docRepositoryProvider.get(), socketManagerProvider.get());
    }

    public ClearDocDataUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider,
            Provider<SocketManager> socketManagerProvider) {
        this.docRepositoryProvider = docRepositoryProvider;
        this.socketManagerProvider = socketManagerProvider;
    }

    /**
     * Only wraps the constructor; neither provider is read until an instance is requested.
     */
    public static ClearDocDataUseCaseFactory create(Provider<DoubtRepository> docRepositoryProvider,
            Provider<SocketManager> socketManagerProvider) {
        return new ClearDocDataUseCaseFactory(docRepositoryProvider, socketManagerProvider);
    }
}
