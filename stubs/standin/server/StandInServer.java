package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.socket.SocketServer;

/**
 * Stand-in for the app's REST backend (the real one can't be had here): a plain server on this machine that
 * answers the app's requests from an in-memory {@link Store}, the content seeded from standin/content.json and
 * the users' state that the requests change. Each part of the app has its own {@link Routes} class beside this
 * one: library and onboarding, v3, newDesign, the rest of the app, doubts, games, the io.evdezo SDK and the
 * Google APIs the app calls. Its socket.io server ({@link SocketServer}: doubts chat, games) starts with it, over
 * the same store; the get-jwt-token paths hand out its URL and tokens. Nobody is paid: plans are listed, every
 * purchase answers unpaid. Point the app at it with the system property drarorex.server.url (default
 * http://localhost:8080/).
 *
 * Start, after {@code mvn -B -q clean compile} (README has the command, with netty-socketio's class path):
 * {@code java -cp target/classes:target/jetifier-lib/gson-2.8.5.jar:... standin.server.StandInServer [port]}
 * (port 8080 by default; the socket.io server takes a free port); {@link #start(int)} starts both inside another
 * program.
 */
public final class StandInServer {

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Store store = Store.load();
    private final SocketServer socket = new SocketServer(store);
    private final List<Routes> routes = Arrays.asList(new LibraryRoutes(), new V3Routes(), new NewDesignRoutes(),
            new AppRoutes(), new DoubtsRoutes(socket), new GamesRoutes(socket), new EvdezoRoutes(), new GoogleRoutes());
    private HttpServer server;
    private int port;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = start(port);
        System.out.println("Stand-in REST server on " + server.url() + ", socket.io server on " + server.socket.url());
    }

    /** Starts the server and its socket.io server on the loopback interface (port 0 picks a free port). */
    public static StandInServer start(int port) throws IOException {
        StandInServer standIn = new StandInServer();
        standIn.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        standIn.server.createContext("/", standIn::handle);
        standIn.server.start();
        standIn.port = standIn.server.getAddress().getPort();
        standIn.socket.start();
        return standIn;
    }

    public String url() {
        return "http://localhost:" + port + "/";
    }

    public Store store() {
        return store;
    }

    public SocketServer socket() {
        return socket;
    }

    /** Closes the port and the connections open on it, as when the network is down, or opens the same port again. */
    public void reachable(boolean open) throws IOException {
        if (!open) {
            server.stop(0);
        } else {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", this::handle);
            server.start();
        }
    }

    public void stop() {
        socket.stop();
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/") && path.length() > 1) {
            path = path.substring(0, path.length() - 1);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // Multipart bodies carry files (pictures): read byte for byte, so their parts come back whole.
        String body = readBody(exchange.getRequestBody(), type != null && type.startsWith("multipart/")
                ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery(),
                exchange.getRequestHeaders().getFirst("Content-Type"), body);
        Reply reply;
        synchronized (this) {
            Request request = new Request(exchange.getRequestMethod(), path, params, exchange.getRequestURI().getRawQuery(), body,
                    exchange.getRequestHeaders(), store.userOfAccessToken(token(exchange)), store);
            reply = route(request);
        }
        System.out.println(exchange.getRequestMethod() + " " + path + " -> " + reply.code);
        byte[] bytes = reply.body instanceof byte[] ? (byte[]) reply.body : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(Request request) {
        try {
            for (Routes part : routes) {
                Reply reply = part.route(request);
                if (reply != null) {
                    return reply;
                }
            }
            return Reply.error(404, "Not served by the stand-in server: " + request.path);
        } catch (Reply.Failure failure) {
            return failure.reply;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Reply.error(500, String.valueOf(e));
        }
    }

    /** The access token of an "Authorization: OAuth TOKEN" header, or null. */
    private static String token(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        return authorization != null && authorization.startsWith("OAuth ") ? authorization.substring(6).trim() : null;
    }

    /** Query and url-encoded form fields; a repeated key keeps its last value. */
    private static Map<String, String> parseForm(String query, String type, String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String part : new String[]{query, type != null && type.contains("form-urlencoded") ? body : null}) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            for (String pair : part.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String readBody(InputStream in, java.nio.charset.Charset charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return new String(out.toByteArray(), charset);
    }
}
