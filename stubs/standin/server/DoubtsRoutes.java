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
 * available, computed from the socket.io server's state; how a doubt's picture is sized before its upload), the chat's socket URL and token, the help pages.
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
                        "image_attachment", map("max_dimension", 1280, "max_file_size", 300 * 1024, "quality", 90,
                                "compress_format", "JPEG"),
                        "tutor_availability", map("available_count", socket.tutorsOnline())),
                        "header", LibraryRoutes.header(user)));
            case "/api/v5.0/doubts/get-jwt-token":
                return Reply.ok(map("data", map("token", socket.token(request.signedIn()), "websocket_url", socket.url())));
            case "/api/v5.0/doubts/upload-image":
                return upload(request, request.signedIn());
            case "/api/v5.0/doubts/upgrade-packages": {
                // The doubts plan's pack, and (for the upgrade dialog) its features and the doubts the student has left.
                int left = socket.doubtsLeft(request.signedIn());
                JsonObject plan = doubtsPlan(request.store);
                JsonObject pack = plan.getAsJsonArray("packages").get(0).getAsJsonObject();
                List<Object> features = new ArrayList<>();
                for (String feature : strings(plan.getAsJsonArray("features"))) {
                    features.add(map("title", feature, "subtitle", Json.text(plan, "name") + " plan", "icon_identifier", "doubts"));
                }
                return Reply.ok(map("data", map("upgrade", map("trial_doubt_module", map("title", Json.text(plan, "name")
                        + " for " + Json.number(pack, "months", 1) + " month(s)", "price", String.valueOf(Json.number(pack, "price", 0)),
                        "description", String.join(", ", strings(plan.getAsJsonArray("features"))),
                        "package_type", Json.text(plan, "slug"))), "doubts_modules", map("title", "Get " + Json.text(plan, "name"),
                        "subtitle", left + " of " + socket.freeDoubts() + " free doubts left", "features", features),
                        "user", map("subscription_type", left > 0 ? "NEW_USER" : "TRIAL_EXPIRED")), "status_code", 200));
            }
            case "/upgrade-doubts":
                return checkout(request, request.store.find("plans", request.param("doubt-module")));
            case "/upgrade-doubts/failed":
                return Reply.bytes("text/html; charset=utf-8", ("<html><body><h3>Payment not completed</h3><p>"
                        + socket.doubtsLeft(request.signedIn()) + " free doubts left</p></body></html>").getBytes(StandardCharsets.UTF_8));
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
                return content == null ? null : Reply.bytes("image/jpeg", content.getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    /**
     * A picture for a doubt, sent as the multipart part with a file name; it is kept (byte for byte, as the request
     * body was read) with its size and served under /doubts/images/; what isn't a picture is refused.
     */
    private Reply upload(Request request, User user) {
        String type = request.header("Content-Type");
        String boundary = type == null || !type.contains("boundary=") ? null : type.substring(type.indexOf("boundary=") + 9);
        for (String part : boundary == null ? new String[0] : request.body.split("--" + Pattern.quote(boundary))) {
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            int start = part.indexOf("\r\n\r\n");
            if (name.find() && start >= 0) {
                String content = part.substring(start + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
                java.awt.image.BufferedImage picture;
                try {
                    picture = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(content.getBytes(StandardCharsets.ISO_8859_1)));
                } catch (java.io.IOException unreadable) {
                    picture = null;
                }
                if (picture == null) {
                    return Reply.error(400, "Not a picture");
                }
                return Reply.ok(map("data", socket.keepImage(user, name.group(1), content, picture.getWidth(), picture.getHeight(),
                        "http://" + request.header("Host") + "/"), "status", "success", "status_code", 200));
            }
        }
        return Reply.error(400, "No picture was sent");
    }

    /** The content's plan that gives more doubts: the one whose features are doubts alone. */
    private static JsonObject doubtsPlan(Store store) {
        for (JsonObject plan : store.list("plans")) {
            if (strings(plan.getAsJsonArray("features")).stream().allMatch(f -> f.toLowerCase().contains("doubts"))) {
                return plan;
            }
        }
        throw new Reply.Failure(Reply.error(404, "No doubts plan"));
    }

    private static List<String> strings(com.google.gson.JsonArray array) {
        List<String> strings = new ArrayList<>();
        array.forEach(element -> strings.add(element.getAsString()));
        return strings;
    }

    /**
     * The web checkout of a doubts plan: its packages, each with Pay, which hands the order to the app's payment;
     * nobody is paid here (the payment's verification refuses; a payment that fails goes to the failed page).
     */
    private static Reply checkout(Request request, JsonObject plan) {
        if (plan == null) {
            return Reply.error(404, "No such doubts plan");
        }
        String base = "http://" + request.header("Host") + "/";
        StringBuilder html = new StringBuilder("<html><body><h2>").append(Json.text(plan, "name")).append("</h2>");
        for (com.google.gson.JsonElement element : plan.getAsJsonArray("packages")) {
            JsonObject pack = element.getAsJsonObject();
            long price = Json.number(pack, "price", 0);
            String order = new com.google.gson.Gson().toJson(map("amount", price * 100, "currency", Json.text(pack, "currency"),
                    "description", Json.text(plan, "name") + ", " + Json.number(pack, "months", 1) + " months",
                    "notes", map("package", Json.text(plan, "slug") + "-" + Json.number(pack, "months", 1) + "m")));
            String info = new com.google.gson.Gson().toJson(map("verification_url", base + "api/v5.1/upgrade/verify-captured-payment/",
                    "failure_url", base + "upgrade-doubts/failed/?doubt-module=" + Json.text(plan, "slug"),
                    "success_message", "Payment successful", "failure_message", "Payment failed"));
            html.append("<h3>").append(Json.number(pack, "months", 1)).append(" months</h3><p>Rs ").append(price)
                    .append("</p><button onclick='jsObject.openRazorPayModal(").append(quote(order)).append(", ")
                    .append(quote(info)).append(")'>Pay</button>");
        }
        return Reply.bytes("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A JSON text as a JavaScript string in a single-quoted HTML attribute. */
    private static String quote(String json) {
        return new com.google.gson.Gson().toJson(json).replace("'", "&#39;");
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
