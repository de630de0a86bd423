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
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's REST backend (the real one can't be had here): a plain server on this
 * machine that answers the requests of the program's start (splash config, version check, install track,
 * the io.evdezo SDK's start) and of login, sign-up and the start of onboarding, with JSON of the
 * shapes the app's Retrofit models parse. Its state lives in memory: users by phone, the OTPs it
 * issued (it "sends" an SMS by printing the code), the access and refresh tokens it issued, and the
 * config it serves. Nothing is paid: every user has no subscription. Point the app at it with the
 * system property drarorex.server.url (default http://localhost:8080/).
 *
 * Start, after {@code mvn -B -q clean compile}:
 * {@code java -cp target/classes:target/jetifier-lib/gson-2.8.5.jar standin.server.StandInServer [port]}
 * (port 8080 by default); {@link #start(int)} starts it inside another program.
 */
public final class StandInServer {

    private static final long TOKEN_SECONDS = 30L * 24 * 3600;
    /** Paths that need an access token ("Authorization: OAuth TOKEN"); onboarding/* finish onboarding. */
    private static final Set<String> SIGNED_IN_PATHS = new HashSet<>(Arrays.asList(
            "/api/v5.2/doubts/configuration", "/api/v5.0/profile",
            "/api/v6.0/onboarding/start", "/api/v5.4/onboarding/syllabus-details"));

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Map<String, Object>> usersByPhone = new HashMap<>();
    /** verification_id -> {phone, otp}. */
    private final Map<String, String[]> otps = new HashMap<>();
    private final Map<String, String> phonesByAccessToken = new HashMap<>();
    private final Map<String, String> phonesByRefreshToken = new HashMap<>();
    private int nextId = 1;
    private int nextVerificationId = 1;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port);
        System.out.println("Stand-in REST server on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on the loopback interface (port 0 picks a free port). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer standIn = new StandInServer();
        server.createContext("/", standIn::handle);
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Map<String, String> form = parseForm(exchange);
        Reply reply;
        try {
            reply = route(path, form, exchange);
        } catch (RuntimeException e) {
            reply = new Reply(500, status(500, String.valueOf(e)));
        }
        System.out.println(exchange.getRequestMethod() + " " + path + " -> " + reply.code);
        byte[] body = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply route(String path, Map<String, String> form, HttpExchange exchange) {
        String phone = phoneOfToken(exchange.getRequestHeaders().getFirst("Authorization"));
        switch (path) {
            // The io.evdezo SDK: the start's batch and tracked events are taken; the config and
            // locale syncs get is_error, since their answers must be signed with the maker's key.
            case "/dashboard/initializesdk":
            case "/dashboard/events/v1/track":
            case "/dashboard/experience/v1/addevents":
                return ok(map("is_error", false));
            case "/dashboard/experience/v1/getdata":
            case "/dashboard/experience/v1/getdata/locales":
                return ok(map("is_error", true));
            case "/api/v5.1/app-configs":
                return ok(map("data", appVersion()));
            case "/api/v5.0/app-versions":
                return ok(map("status", "success", "data", appVersion()));
            case "/api/v5.0/app-install-track":
                return ok(map("status_code", "200"));
            case "/api/v5.0/country-list":
                return ok(response(map("country_list", Arrays.asList(india(),
                        map("name", "United States", "phone_code", "1", "iso_code", "US"),
                        map("name", "United Arab Emirates", "phone_code", "971", "iso_code", "AE")),
                        "country", india()), null));
            case "/api/v5.0/check-phone":
                return checkPhone(form.get("phone"));
            case "/api/v5.0/send-login-otp":
                return usersByPhone.containsKey(form.get("phone"))
                        ? sendOtp(form.get("phone"))
                        : reply(404, status(404, "No account is registered with this number"));
            case "/api/v5.0/send-verification-sms":
                return sendOtp(form.get("phone"));
            case "/api/v5.0/otp-login":
                return otpLogin(form);
            case "/api/v5.0/verify-sms-code":
                return verifySmsCode(form);
            case "/api/v5.0/signup":
                return signup(form);
            case "/oauth/access_token":
                return accessToken(form);
            case "/api/v6.0/start-onboarding":
                return startOnboarding(phone, exchange.getRequestHeaders().getFirst("Cookie"));
        }
        if (!SIGNED_IN_PATHS.contains(path)) {
            return reply(404, status(404, "Not served by the stand-in server: " + path));
        }
        if (phone == null) {
            return reply(401, status(401, "Authentication credentials were not provided or are not valid"));
        }
        Map<String, Object> user = usersByPhone.get(phone);
        if (path.equals("/api/v5.2/doubts/configuration")) {
            return ok(map("data", docConfig(user), "header", header(user)));
        } else if (path.equals("/api/v5.0/profile")) {
            return ok(response(map(), user));
        }
        user.put("onboarding_required", false);
        return ok(response(map("landing_page", "home"), user));
    }

    private Reply checkPhone(String phone) {
        if (isBlank(phone)) {
            return reply(400, status(400, "Enter a phone number"));
        }
        Map<String, Object> user = usersByPhone.get(phone);
        return ok(response(map("is_new_user", user == null, "is_registered", user != null,
                "is_blocked", false, "is_verified", user != null && Boolean.TRUE.equals(user.get("is_verified"))), null));
    }

    /** Issues a 6-digit code for the phone under a new verification id; the "SMS" is this line. */
    private Reply sendOtp(String phone) {
        if (isBlank(phone)) {
            return reply(400, status(400, "Enter a phone number"));
        }
        String verificationId = String.valueOf(nextVerificationId++);
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(verificationId, new String[]{phone, otp});
        System.out.println("OTP for " + phone + ": " + otp);
        return ok(response(map("verification_id", Integer.parseInt(verificationId), "status", "sent",
                "message", "OTP sent", "duplicate_phone", false, "is_alternate_paid", false), null));
    }

    /** True when the verification id was issued for this phone with this code; a code is used once. */
    private boolean checkOtp(Map<String, String> form, String phone) {
        String[] issued = otps.get(form.get("verification_id"));
        String code = form.containsKey("otp") ? form.get("otp") : form.get("verification_code");
        if (issued == null || !issued[0].equals(phone) || !issued[1].equals(code)) {
            return false;
        }
        otps.remove(form.get("verification_id"));
        return true;
    }

    private Reply otpLogin(Map<String, String> form) {
        String phone = form.containsKey("username") ? form.get("username") : form.get("phone");
        if (!checkOtp(form, phone)) {
            return reply(400, status(400, "The OTP is not correct"));
        }
        if (!usersByPhone.containsKey(phone)) {
            return reply(404, status(404, "No account is registered with this number"));
        }
        return ok(response(tokens(phone), null));
    }

    private Reply verifySmsCode(Map<String, String> form) {
        String phone = form.containsKey("phone") ? form.get("phone") : form.get("username");
        if (!checkOtp(form, phone)) {
            return reply(400, status(400, "The OTP is not correct"));
        }
        Map<String, Object> user = usersByPhone.get(phone);
        if (user == null) {
            return reply(404, status(404, "No account is registered with this number"));
        }
        user.put("is_verified", true);
        return ok(response(tokens(phone), null));
    }

    private Reply signup(Map<String, String> form) {
        String phone = form.get("phone");
        if (isBlank(phone) || isBlank(form.get("name"))) {
            return reply(400, status(400, "Name and phone number are required"));
        }
        if (usersByPhone.containsKey(phone)) {
            return reply(400, status(400, "This number is already registered"));
        }
        Map<String, Object> user = map("id", String.valueOf(nextId++), "name", form.get("name"),
                "phone", phone, "email", form.get("email"), "password", form.get("password"),
                "country_iso_code", form.get("country_iso_code"), "onboarding_required", true, "is_verified", false);
        usersByPhone.put(phone, user);
        Map<String, Object> data = tokens(phone);
        data.putAll(map("user_id", user.get("id"), "name", user.get("name"), "email", user.get("email"),
                "phone", phone, "onboarding_required", true, "is_latest_onboarding", true));
        return ok(map("status_code", 200, "data", data));
    }

    /** OAuth token endpoint: password grant (phone and password) and refresh grant. */
    private Reply accessToken(Map<String, String> form) {
        String phone;
        if ("refresh_token".equals(form.get("grant_type"))) {
            phone = phonesByRefreshToken.remove(String.valueOf(form.get("refresh_token")));
        } else {
            Map<String, Object> user = usersByPhone.get(form.get("username"));
            boolean matches = user != null && user.get("password") != null
                    && user.get("password").equals(form.get("password"));
            phone = matches ? form.get("username") : null;
        }
        if (phone == null) {
            return reply(400, map("error", "The credentials are not valid", "message", "The credentials are not valid"));
        }
        return ok(tokens(phone));
    }

    /** Onboarding starts for a signed-in user or for a session kept in the session_id cookie. */
    private Reply startOnboarding(String phone, String cookie) {
        String sessionId = cookie != null && cookie.contains("session_id=")
                ? cookie.substring(cookie.indexOf("session_id=") + 11).split(";")[0]
                : UUID.randomUUID().toString();
        Map<String, Object> user = phone == null ? null : usersByPhone.get(phone);
        boolean required = user == null || Boolean.TRUE.equals(user.get("onboarding_required"));
        return ok(response(map("session_id", sessionId, "onboarding_required", required,
                "is_latest_onboarding", true, "is_syllabus_migrated", true, "app_version", appVersion()), user));
    }

    private Map<String, Object> tokens(String phone) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        phonesByAccessToken.put(access, phone);
        phonesByRefreshToken.put(refresh, phone);
        return map("access_token", access, "refresh_token", refresh, "expires_in", TOKEN_SECONDS,
                "token_type", "Bearer");
    }

    /** The phone whose access token the "OAuth TOKEN" header carries, or null. */
    private String phoneOfToken(String authorization) {
        if (authorization == null || !authorization.startsWith("OAuth ")) {
            return null;
        }
        String phone = phonesByAccessToken.get(authorization.substring(6).trim());
        return phone != null && usersByPhone.containsKey(phone) ? phone : null;
    }

    private Map<String, Object> appVersion() {
        return map("android", map("latest_version", "7.0.7", "latest_version_code", 700767,
                "min_version_code", 700000));
    }

    private Map<String, Object> docConfig(Map<String, Object> user) {
        return map("is_syllabus_migrated", true, "is_latest_onboarding", true, "app_version", appVersion(),
                "onboarding_required", user.get("onboarding_required"), "exit_reasons", Arrays.asList(),
                "subjects", Arrays.asList(), "question_suggestions_enabled", false, "cam_first_flow", false,
                "suggestions_without_ocr", false, "tutor_availability", map("available_count", 0));
    }

    /** The user and course header that INCLUDE-HEADER-USER / INCLUDE-HEADER-COURSE ask for; no subscription. */
    private Map<String, Object> header(Map<String, Object> user) {
        if (user == null) {
            return null;
        }
        return map("user", map("id", user.get("id"), "name", user.get("name"), "phone", user.get("phone"),
                "email", user.get("email"), "is_name_set", user.get("name") != null, "game_version", 1,
                "has_subscriptions", false, "show_upgrade_packages", true, "is_extend_trial_enabled", false,
                "is_indian_citizen", "IN".equals(user.get("country_iso_code")),
                "access_flags", map("practice", true, "learn", true, "test_series", true, "challenges", true,
                        "doubts", true, "live-classes", false)),
                "course", map("enable_challenges", true, "enable_in_app_nudge", false,
                        "enable_previous_papers", true, "enable_test_series", true));
    }

    private Map<String, Object> response(Map<String, Object> data, Map<String, Object> user) {
        return map("status_code", 200, "status", "success", "message", "", "data", data, "header", header(user));
    }

    private static Map<String, Object> india() {
        return map("name", "India", "phone_code", "91", "iso_code", "IN");
    }

    private static Map<String, Object> status(int code, String message) {
        return map("status_code", code, "status", "error", "message", message);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static Reply ok(Object body) {
        return new Reply(200, body);
    }

    private static Reply reply(int code, Object body) {
        return new Reply(code, body);
    }

    /** Query and url-encoded form fields; a repeated key keeps its last value. */
    private static Map<String, String> parseForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = readBody(exchange.getRequestBody());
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

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static final class Reply {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }
}
