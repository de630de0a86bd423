package standin.server;

import static standin.server.Reply.map;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.socket.SocketServer;

/**
 * The stand-in's paths of drarorex/doubts/library: the doubts configuration (subjects, the doubts left, the tutors
 * available, computed from the socket.io server's state), the chat's socket URL and token, the help pages.
 */
final class DoubtsRoutes implements Routes {
    private static final List<String> EXIT_REASONS = Arrays.asList("Tutor is taking too long", "I found the answer", "Other");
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
                        "app_version", LibraryRoutes.appVersion(request.store),
                        "onboarding_required", LibraryRoutes.account(user).onboardingRequired,
                        "exit_reasons", EXIT_REASONS, "subjects", subjects(request.store),
                        "user", map("id", user.id, "name", user.name(), "phone", user.phone(),
                                "email", user.profile.get("email"), "photo_url_sizes", map()),
                        "subscription_info", subscription(socket.doubtsLeft(user)),
                        "terms_of_service", "http://" + request.header("Host") + "/doubts/terms",
                        "privacy_policy", "http://" + request.header("Host") + "/doubts/privacy",
                        "question_suggestions_enabled", true, "cam_first_flow", false,
                        "suggestions_without_ocr", false,
                        "tutor_availability", map("available_count", socket.tutorsOnline())),
                        "header", LibraryRoutes.header(user)));
            case "/api/v5.0/doubts/get-jwt-token":
                return Reply.ok(map("data", map("token", socket.token(request.signedIn()), "websocket_url", socket.url())));
            case "/api/v5.0/doubts/upload-image":
                return upload(request, request.signedIn());
            case "/doubts/terms":
            case "/doubts/privacy":
                String title = request.path.endsWith("terms") ? "Terms of service" : "Privacy policy";
                return Reply.bytes("text/html; charset=utf-8", ("<html><body><h3>" + title + "</h3><p>Doubts chat with tutors: "
                        + socket.freeDoubts() + " doubts free.</p></body></html>").getBytes(StandardCharsets.UTF_8));
            default:
                Map<String, String> image = request.match("GET", "/doubts/images/{id}");
                String content = image == null ? null : socket.image(Integer.parseInt(image.get("id")));
                if (image != null && content == null) {
                    return Reply.error(404, "No such picture");
                }
                return content == null ? null : Reply.bytes("image/jpeg", content.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * A picture for a doubt, sent as the multipart part with a file name; it is kept (as the text the request body
     * was read as) and served under /doubts/images/.
     */
    private Reply upload(Request request, User user) {
        String type = request.header("Content-Type");
        String boundary = type == null || !type.contains("boundary=") ? null : type.substring(type.indexOf("boundary=") + 9);
        for (String part : boundary == null ? new String[0] : request.body.split("--" + Pattern.quote(boundary))) {
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            int start = part.indexOf("\r\n\r\n");
            if (name.find() && start >= 0) {
                String content = part.substring(start + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
                return Reply.ok(map("data", socket.keepImage(user, name.group(1), content, "http://" + request.header("Host") + "/"),
                        "status", "success", "status_code", 200));
            }
        }
        return Reply.error(400, "No picture was sent");
    }

    /** The subjects a student may ask doubts in: the content's subjects. */
    static List<Object> subjects(Store store) {
        List<Object> subjects = new ArrayList<>();
        for (JsonObject subject : store.list("subjects")) {
            subjects.add(map("id", Json.number(subject, "id", 0), "name", Json.text(subject, "name"),
                    "slug", Json.text(subject, "slug"), "icon_identifier", Json.text(subject, "slug"), "can_ask_doubts", true));
        }
        return subjects;
    }

    /** Nobody is paid here: the free doubts left, and the upgrade offered. */
    static Map<String, Object> subscription(int left) {
        return map("n_doubts", left, "status", "TRIAL_ACTIVE", "can_extend", false, "can_upgrade", true,
                "display_text", map("title", left + " free doubts left", "subtitle", "Ask unlimited doubts",
                        "body", "Upgrade to ask tutors as many doubts as you like", "button", "Upgrade"));
    }
}
