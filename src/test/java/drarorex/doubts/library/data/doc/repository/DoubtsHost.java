/*
 * Builds and starts the socket.io server first, with the test's listeners already added. It then
 * writes the chat URL and token into the preferences, builds Retrofit and the DoubtModule
 * services, the Room database and DocRepositoryImpl. Finally it connects the socket and blocks
 * until the repository reports a connect event. close tears these down: the socket first, then the
 * database, then the server.
 */
package drarorex.doubts.library.data.doc.repository;

import android.app.Application;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

import config.ServerConfig;
import drarorex.doubts.library.data.db.ChatDatabase;
import drarorex.doubts.library.data.db.b.DatabaseModule;
import drarorex.doubts.library.data.di.DoubtModule;
import drarorex.doubts.library.data.doc.service.DocApiService;
import drarorex.doubts.library.domain.socket.usecases.ObserveSocketDataUseCase;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.data.socket.SocketEvent;
import drarorex.library.data.socket.SocketManager;
import io.reactivex.Flowable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Joins the doubts repository the way the host's graph does: Retrofit on the base URL from
 * ServerConfig, the socket manager of DoubtModule on the chat URL and token kept in the
 * preferences, and the Room chat database. The chat server is a socket.io server on this machine
 * that each test fills with the events it answers.
 */
final class DoubtsHost {
    /**
     * The Robolectric application for the current test.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The repository gets this same instance, so preferences a test writes through it, such as the
     * doc config JSON, are what the repository reads.
     */
    final PreferenceDataHelper prefs = PreferenceDataHelper.getInstance(app);
    /**
     * Shared by Retrofit's converter and the repository, and used by tests to parse stored config.
     */
    final Gson gson = new Gson();
    final SocketIOServer chatServer;
    final SocketManager socketManager;
    final ChatDatabase database;
    final DocRepositoryImpl repository;

    /**
     * Blocks for up to 20 seconds waiting for the socket to connect; past that, the timeout error
     * is thrown from blockingFirst.
     */
    DoubtsHost(SocketSetup setup) throws IOException {
        Configuration configuration = new Configuration();
        configuration.setHostname("localhost");
        configuration.setPort(freePort());
        chatServer = new SocketIOServer(configuration);
        // Listeners are registered before start, so no event reaches the server while it has no
        // handler.
        setup.answer(chatServer);
        chatServer.start();

        // The chat URL and token are written before the socket manager is built from these
        // preferences and connected.
        prefs.setChatUrl("http://localhost:" + configuration.getPort());
        prefs.setChatToken("chat-token");
        ServerConfig.init(app);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.getBaseUrl(app))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        DoubtModule doubtModule = new DoubtModule();
        DocApiService docApiService = doubtModule.provideDocApiService(retrofit);
        socketManager = doubtModule.provideSocketManager(app, prefs, docApiService, gson);
        DatabaseModule databaseModule = new DatabaseModule();
        database = databaseModule.provideChatDatabase(app);
        repository = new DocRepositoryImpl(docApiService, doubtModule.provideSocketEvents(socketManager),
                doubtModule.provideUpgradeApiService(retrofit), prefs, gson,
                databaseModule.provideLiveMessageDao(database), databaseModule.provideDoubtMessageDao(database));
        // Subscribed before connecting, so the connect event is not missed.
        Flowable<SocketEvent> connected = new ObserveSocketDataUseCase(repository).observeSocketData()
                .filter(event -> event == SocketEvent.EVENT_CONNECT).take(1).replay().autoConnect(0);
        socketManager.connect(false);
        // replay with autoConnect(0) subscribes upstream at once and keeps the single connect
        // event, so this call still returns if the connection completed before it runs.
        connected.timeout(20, TimeUnit.SECONDS).blockingFirst();
    }

    void close() {
        // The client socket is destroyed before the server it talks to stops.
        socketManager.destroy();
        database.close();
        chatServer.stop();
    }

    /**
     * Binds port 0, reads the port the system assigned, and closes the socket so that port is free
     * for the socket.io server.
     */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Receives the server before it starts, so each test can add the event listeners it answers.
     */
    interface SocketSetup {
        void answer(SocketIOServer server);
    }
}
