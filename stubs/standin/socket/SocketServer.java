package standin.socket;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import standin.server.Json;
import standin.server.Reply;
import standin.server.Store;
import standin.server.User;

/**
 * Stand-in for the app's socket.io server (the real one can't be had here): a netty-socketio server on this
 * machine for the doubts chat ({@link DoubtsSocket}) and the games, live challenge and arena ({@link GamesSocket}).
 * Its users are the REST stand-in's users: a client connects with "?token=" a token that the REST stand-in's
 * get-jwt-token paths hand out ({@link #token(User)}, an access token of the shared {@link Store}); an unknown token
 * is told "UnauthorizedError" and dropped, as the app expects. A tutor or an opponent is one more client of it.
 * Events are answered through their acknowledgement: (null, payload) on success, (error) on failure.
 */
public final class SocketServer {
    /** What an event does; its result is the acknowledgement's payload (null: no payload). */
    interface Handler {
        Object handle(User user, Map<String, Object> data);
    }

    /** Thrown by a handler to answer the event with an error. */
    static final class Refusal extends RuntimeException {
        final Map<String, Object> error;

        Refusal(String code, String message) {
            super(message, null, false, false);
            error = Reply.map("error_code", code, "error_message", message, "error_source", "server",
                    "error_type", code, "code", code, "message", message, "info_code", code, "info_message", message);
        }
    }

    private final Store store;
    private final Map<String, Set<SocketIOClient>> clientsByUser = new LinkedHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "stand-in socket timer");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Consumer<User>> onConnect = new ArrayList<>();
    private final List<Consumer<User>> onDisconnect = new ArrayList<>();
    private SocketIOServer server;
    private DoubtsSocket doubts;
    private GamesSocket games;
    private User tutor;
    private int port;

    public SocketServer(Store store) {
        this.store = store;
    }

    /** Starts the server on the loopback interface, on a free port. */
    public void start() throws IOException {
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addConnectListener(this::connected);
        server.addDisconnectListener(this::disconnected);
        doubts = new DoubtsSocket(this);
        games = new GamesSocket(this);
        server.start();
    }

    public void stop() {
        timer.shutdownNow();
        server.stop();
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    public Store store() {
        return store;
    }

    /** The games' side, which the REST stand-in asks for reports and declined invites. */
    public GamesSocket games() {
        return games;
    }

    /** A token that lets the user connect (the JWT paths hand it out; tests connect a tutor or opponent with it). */
    public String token(User user) {
        return (String) store.issueTokens(user, 24L * 3600).get("access_token");
    }

    /**
     * The doubts chat's tutor, a user of the store made on first use (type "tutor"): a test connects as the tutor
     * with {@link #token(User)} and answers the students' doubts through the same events.
     */
    public synchronized User tutor() {
        if (tutor == null) {
            tutor = store.newUser("9000008001");
            tutor.profile.put("name", "Meera Iyer");
            tutor.profile.put("type", "tutor");
        }
        return tutor;
    }

    /** The doubts a student has left (the doubts configuration shows them). */
    public int doubtsLeft(User student) {
        return DoubtsSocket.remaining(student);
    }

    /** Keeps a picture (of this size) a student uploads for a doubt (its link is under base); gives its id and link. */
    public synchronized Map<String, Object> keepImage(User student, String name, String content, int width, int height, String base) {
        return doubts.keepImage(student, name, content, width, height, base);
    }

    /** The content of a kept picture, or null. */
    public synchronized String image(int id) {
        Map<String, Object> image = doubts.images.get(id);
        return image == null ? null : (String) image.get("content");
    }

    public int freeDoubts() {
        return DoubtsSocket.FREE_DOUBTS;
    }

    /** How many tutors are connected now (the doubts configuration's tutor availability). */
    public synchronized long tutorsOnline() {
        return onlineUsers().stream().filter(DoubtsSocket::tutor).count();
    }

    /** The user of a connection, or null. */
    static User user(SocketIOClient client) {
        return client.get("user");
    }

    private void connected(SocketIOClient client) {
        User user = store.userOfAccessToken(client.getHandshakeData().getSingleUrlParam("token"));
        if (user == null) {
            client.sendEvent("error", Reply.map("type", "UnauthorizedError", "code", "invalid_token",
                    "message", "jwt token is not valid"));
            client.disconnect();
            return;
        }
        client.set("user", user);
        synchronized (this) {
            clientsByUser.computeIfAbsent(user.id, id -> new LinkedHashSet<>()).add(client);
            for (Consumer<User> listener : onConnect) {
                listener.accept(user);
            }
        }
    }

    private void disconnected(SocketIOClient client) {
        User user = user(client);
        if (user == null) {
            return;
        }
        synchronized (this) {
            Set<SocketIOClient> clients = clientsByUser.get(user.id);
            if (clients != null && clients.remove(client) && clients.isEmpty()) {
                clientsByUser.remove(user.id);
            }
            for (Consumer<User> listener : onDisconnect) {
                listener.accept(user);
            }
        }
    }

    /** Runs when a user's client connects (under the server's lock). */
    void onConnect(Consumer<User> listener) {
        onConnect.add(listener);
    }

    /** Runs when a user's client leaves (under the server's lock); the user may still have another one. */
    void onDisconnect(Consumer<User> listener) {
        onDisconnect.add(listener);
    }

    /**
     * Answers the event with the handler, one event at a time. The payload arrives as a JSON object or as its
     * text (the app's plain emits send text); the handler gets it as a map.
     */
    void on(String event, Handler handler) {
        server.addEventListener(event, Object.class, (client, payload, ack) -> {
            User user = user(client);
            if (user == null) {
                return;
            }
            synchronized (this) {
                Object result;
                try {
                    result = handler.handle(user, data(payload));
                } catch (Refusal refusal) {
                    result = refusal;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    result = new Refusal("SERVER_ERROR", String.valueOf(e));
                }
                if (ack.isAckRequested()) {
                    if (result instanceof Refusal) {
                        ack.sendAckData(((Refusal) result).error);
                    } else {
                        ack.sendAckData(null, result);
                    }
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> data(Object payload) {
        if (payload instanceof Map) {
            return (Map<String, Object>) payload;
        }
        if (payload instanceof String && ((String) payload).trim().startsWith("{")) {
            return (Map<String, Object>) Json.plain(new JsonParser().parse((String) payload));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (payload != null) {
            data.put("value", payload);
        }
        return data;
    }

    /** Sends an event to every connection of the user; extra arguments follow the payload (an id to acknowledge). */
    synchronized void push(User user, String event, Object... payload) {
        if (user == null) {
            return;
        }
        for (SocketIOClient client : clientsByUser.getOrDefault(user.id, new LinkedHashSet<>())) {
            client.sendEvent(event, payload);
        }
    }

    synchronized boolean online(User user) {
        return clientsByUser.containsKey(user.id);
    }

    /** The users connected now. */
    synchronized Collection<User> onlineUsers() {
        List<User> users = new ArrayList<>();
        for (String id : clientsByUser.keySet()) {
            users.add(store.user(id));
        }
        return users;
    }

    /** Runs the task after the delay under the server's lock (rounds, bots). */
    void later(long millis, Runnable task) {
        timer.schedule(() -> {
            synchronized (this) {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    static String text(Map<String, Object> data, String key) {
        Object value = data.get(key);
        return value == null ? null : value instanceof Number && ((Number) value).doubleValue()
                == ((Number) value).longValue() ? String.valueOf(((Number) value).longValue()) : String.valueOf(value);
    }

    static long number(Map<String, Object> data, String key, long fallback) {
        Object value = data.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? fallback : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
