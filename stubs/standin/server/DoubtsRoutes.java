package standin.server;

import static standin.server.Reply.map;

import java.util.Arrays;

import standin.socket.SocketServer;

/** The stand-in's paths of drarorex/doubts/library: the doubts configuration, the chat's socket URL and token. */
final class DoubtsRoutes implements Routes {
    private final SocketServer socket;

    DoubtsRoutes(SocketServer socket) {
        this.socket = socket;
    }

    @Override
    public Reply route(Request request) {
        switch (request.path) {
            case "/api/v5.2/doubts/configuration":
                User user = request.signedIn();
                return Reply.ok(map("data", map("is_syllabus_migrated", true, "is_latest_onboarding", true,
                        "app_version", LibraryRoutes.appVersion(),
                        "onboarding_required", LibraryRoutes.account(user).onboardingRequired,
                        "exit_reasons", Arrays.asList(), "subjects", Arrays.asList(),
                        "question_suggestions_enabled", false, "cam_first_flow", false,
                        "suggestions_without_ocr", false, "tutor_availability", map("available_count", 0)),
                        "header", LibraryRoutes.header(user)));
            case "/api/v5.0/doubts/get-jwt-token":
                return Reply.ok(map("data", map("token", socket.token(request.signedIn()), "websocket_url", socket.url())));
            default:
                return null;
        }
    }
}
