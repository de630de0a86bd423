package standin.server;

import static standin.server.Reply.map;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in's paths of drarorex/library: app config and version check, install track, countries, login by
 * OTP or password, token refresh, sign-up, onboarding and syllabus, the profile. OTPs are "sent" by printing
 * them; a code is used once.
 */
final class LibraryRoutes implements Routes {
    static final long TOKEN_SECONDS = 30L * 24 * 3600;

    private final SecureRandom random = new SecureRandom();
    /** verification_id -> {phone, otp}. */
    private final Map<String, String[]> otps = new HashMap<>();
    private int nextVerificationId = 1;

    /** What the library keeps of a user beside the profile. */
    static final class Account {
        String password;
        boolean verified;
        boolean onboardingRequired = true;
    }

    @Override
    public Reply route(Request request) {
        switch (request.path) {
            case "/api/v5.1/app-configs":
                return Reply.ok(map("data", appVersion()));
            case "/api/v5.0/app-versions":
                return Reply.ok(map("status", "success", "data", appVersion()));
            case "/api/v5.0/app-install-track":
                return Reply.ok(map("status_code", "200"));
            case "/api/v5.0/country-list":
                return Reply.ok(response(map("country_list", Arrays.asList(india(),
                        map("name", "United States", "phone_code", "1", "iso_code", "US"),
                        map("name", "United Arab Emirates", "phone_code", "971", "iso_code", "AE")),
                        "country", india()), null));
            case "/api/v5.0/check-phone":
                return checkPhone(request, request.param("phone"));
            case "/api/v5.0/send-login-otp":
                return request.store.userByPhone(request.param("phone")) != null
                        ? sendOtp(request.param("phone"))
                        : Reply.error(404, "No account is registered with this number");
            case "/api/v5.0/send-verification-sms":
                return sendOtp(request.param("phone"));
            case "/api/v5.0/otp-login":
                return otpLogin(request);
            case "/api/v5.0/verify-sms-code":
                return verifySmsCode(request);
            case "/api/v5.0/signup":
                return signup(request);
            case "/oauth/access_token":
                return accessToken(request);
            case "/api/v6.0/start-onboarding":
                return startOnboarding(request);
            case "/api/v5.0/profile":
                return Reply.ok(response(map(), request.signedIn()));
            case "/api/v6.0/onboarding/start":
            case "/api/v5.4/onboarding/syllabus-details":
                account(request.signedIn()).onboardingRequired = false;
                return Reply.ok(response(map("landing_page", "home"), request.user));
            default:
                return null;
        }
    }

    static Account account(User user) {
        return user.state(Account.class, Account::new);
    }

    private Reply checkPhone(Request request, String phone) {
        if (isBlank(phone)) {
            return Reply.error(400, "Enter a phone number");
        }
        User user = request.store.userByPhone(phone);
        return Reply.ok(response(map("is_new_user", user == null, "is_registered", user != null,
                "is_blocked", false, "is_verified", user != null && account(user).verified), null));
    }

    /** Issues a 6-digit code for the phone under a new verification id; the "SMS" is this line. */
    private Reply sendOtp(String phone) {
        if (isBlank(phone)) {
            return Reply.error(400, "Enter a phone number");
        }
        String verificationId = String.valueOf(nextVerificationId++);
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(verificationId, new String[]{phone, otp});
        System.out.println("OTP for " + phone + ": " + otp);
        return Reply.ok(response(map("verification_id", Integer.parseInt(verificationId), "status", "sent",
                "message", "OTP sent", "duplicate_phone", false, "is_alternate_paid", false), null));
    }

    /** True when the verification id was issued for this phone with this code; a code is used once. */
    private boolean checkOtp(Request request, String phone) {
        String[] issued = otps.get(request.param("verification_id"));
        String code = request.param("otp") != null ? request.param("otp") : request.param("verification_code");
        if (issued == null || !issued[0].equals(phone) || !issued[1].equals(code)) {
            return false;
        }
        otps.remove(request.param("verification_id"));
        return true;
    }

    private Reply otpLogin(Request request) {
        String phone = request.param("username") != null ? request.param("username") : request.param("phone");
        if (!checkOtp(request, phone)) {
            return Reply.error(400, "The OTP is not correct");
        }
        User user = request.store.userByPhone(phone);
        if (user == null) {
            return Reply.error(404, "No account is registered with this number");
        }
        return Reply.ok(response(request.store.issueTokens(user, TOKEN_SECONDS), null));
    }

    private Reply verifySmsCode(Request request) {
        String phone = request.param("phone") != null ? request.param("phone") : request.param("username");
        if (!checkOtp(request, phone)) {
            return Reply.error(400, "The OTP is not correct");
        }
        User user = request.store.userByPhone(phone);
        if (user == null) {
            return Reply.error(404, "No account is registered with this number");
        }
        account(user).verified = true;
        return Reply.ok(response(request.store.issueTokens(user, TOKEN_SECONDS), null));
    }

    private Reply signup(Request request) {
        String phone = request.param("phone");
        if (isBlank(phone) || isBlank(request.param("name"))) {
            return Reply.error(400, "Name and phone number are required");
        }
        if (request.store.userByPhone(phone) != null) {
            return Reply.error(400, "This number is already registered");
        }
        User user = request.store.newUser(phone);
        user.profile.put("name", request.param("name"));
        user.profile.put("email", request.param("email"));
        user.profile.put("country_iso_code", request.param("country_iso_code"));
        account(user).password = request.param("password");
        Map<String, Object> data = request.store.issueTokens(user, TOKEN_SECONDS);
        data.putAll(map("user_id", user.id, "name", user.name(), "email", user.profile.get("email"),
                "phone", phone, "onboarding_required", true, "is_latest_onboarding", true));
        return Reply.ok(map("status_code", 200, "data", data));
    }

    /** OAuth token endpoint: password grant (phone and password) and refresh grant. */
    private Reply accessToken(Request request) {
        User user;
        if ("refresh_token".equals(request.param("grant_type"))) {
            user = request.store.redeemRefreshToken(request.param("refresh_token"));
        } else {
            user = request.store.userByPhone(request.param("username"));
            String password = user == null ? null : account(user).password;
            user = password != null && password.equals(request.param("password")) ? user : null;
        }
        if (user == null) {
            return Reply.of(400, map("error", "The credentials are not valid", "message", "The credentials are not valid"));
        }
        return Reply.ok(request.store.issueTokens(user, TOKEN_SECONDS));
    }

    /** Onboarding starts for a signed-in user or for a session kept in the session_id cookie. */
    private Reply startOnboarding(Request request) {
        String cookie = request.header("Cookie");
        String sessionId = cookie != null && cookie.contains("session_id=")
                ? cookie.substring(cookie.indexOf("session_id=") + 11).split(";")[0]
                : UUID.randomUUID().toString();
        boolean required = request.user == null || account(request.user).onboardingRequired;
        return Reply.ok(response(map("session_id", sessionId, "onboarding_required", required,
                "is_latest_onboarding", true, "is_syllabus_migrated", true, "app_version", appVersion()),
                request.user));
    }

    static Map<String, Object> appVersion() {
        return map("android", map("latest_version", "7.0.7", "latest_version_code", 700767,
                "min_version_code", 700000));
    }

    /** The user and course header that INCLUDE-HEADER-USER / INCLUDE-HEADER-COURSE ask for; no subscription. */
    static Map<String, Object> header(User user) {
        if (user == null) {
            return null;
        }
        return map("user", map("id", user.id, "name", user.name(), "phone", user.phone(),
                "email", user.profile.get("email"), "is_name_set", user.name() != null, "game_version", 1,
                "has_subscriptions", false, "show_upgrade_packages", true, "is_extend_trial_enabled", false,
                "is_indian_citizen", "IN".equals(user.profile.get("country_iso_code")),
                "access_flags", map("practice", true, "learn", true, "test_series", true, "challenges", true,
                        "doubts", true, "live-classes", false)),
                "course", map("enable_challenges", true, "enable_in_app_nudge", false, "exam_path", "/",
                        "enable_previous_papers", true, "enable_test_series", true));
    }

    /** The backend's usual answer: status, data and the header for the signed-in user (none without one). */
    static Map<String, Object> response(Object data, User user) {
        return map("status_code", 200, "status", "success", "message", "", "data", data, "header", header(user));
    }

    private static Map<String, Object> india() {
        return map("name", "India", "phone_code", "91", "iso_code", "IN");
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
