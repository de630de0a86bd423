/*
 * Dagger factory that supplies a `DocSocketApi`. `get()` calls `provideSocketEvents()`, which
 * takes a `SocketManager` from its provider and hands it to `DoubtModule.provideSocketEvents`.
 */
package drarorex.doubts.library.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drarorex.doubts.library.data.socket.api.DocSocketApi;
import drarorex.library.data.socket.SocketManager;

public final class SocketEventsFactory implements Factory {
    private final DoubtModule module;
    private final Provider<SocketManager> socketManagerProvider;

    @Override
    public Object get() {
        return provideSocketEvents();
    }

    public SocketEventsFactory(DoubtModule module, Provider<SocketManager> socketManagerProvider) {
        this.module = module;
        this.socketManagerProvider = socketManagerProvider;
    }

    public DocSocketApi provideSocketEvents() {
        // A `SocketManager` is requested from the provider on every call; any reuse depends on how
        // that provider is scoped.
        return SocketEventsFactory.proxyProvideSocketEvents(this.module, this.socketManagerProvider.get());
    }

    public static SocketEventsFactory create(DoubtModule module, Provider<SocketManager> socketManagerProvider) {
        return new SocketEventsFactory(module, socketManagerProvider);
    }

    public static DocSocketApi proxyProvideSocketEvents(DoubtModule instance, SocketManager socketManager) {
        // If the module returns null, `checkNotNull` throws a `NullPointerException` carrying this
        // message.
        return Preconditions.checkNotNull(instance.provideSocketEvents(socketManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
