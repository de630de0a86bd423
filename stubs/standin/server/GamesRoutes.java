package standin.server;

import static standin.server.Reply.map;

import standin.socket.SocketServer;

/** The stand-in's paths of the games (jobs R13-R16): the REST side of the 1-on-1 game, friends, live challenge and arena. */
final class GamesRoutes implements Routes {
    private final SocketServer socket;

    GamesRoutes(SocketServer socket) {
        this.socket = socket;
    }

    @Override
    public Reply route(Request request) {
        switch (request.path) {
            case "/api/v1.0/live-challenge/get-jwt-token":
                User user = request.signedIn();
                return Reply.ok(map("status", "success", "status_code", 200, "message", "", "data", map(
                        "token", socket.token(user), "user_profile_id", Long.parseLong(user.id),
                        "websocket_url", socket.url())));
            default:
                return null;
        }
    }
}
