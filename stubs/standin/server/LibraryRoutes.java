package standin.server;

import static standin.server.Reply.map;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in's paths of drarorex/library: app config and version check, install track, countries, login by
 * OTP or password, token refresh, sign-up, onboarding, the syllabus and its change, the profile, referrals.
 * OTPs are sent by SMS into the store (Store.sms); a code is used once and expires.
 */
final class LibraryRoutes implements Routes {
    static final long TOKEN_SECONDS = 30L * 24 * 3600;

    static final long OTP_MILLIS = 10 * 60 * 1000L;
    /** The new onboarding's pages, in order; a page's screen_id is its place here, from 1. */
    static final String[] PAGES = {"otp", "klass", "exam", "board", "subject"};

    private final SecureRandom random = new SecureRandom();
    /** verification_id -> the code sent under it. */
    private final Map<String, Otp> otps = new HashMap<>();
    private int nextVerificationId = 1;
    /** session_id -> the answers of a new onboarding, page by page. */
    private final Map<String, Onboarding> onboardings = new HashMap<>();

    /** A code sent by SMS: it is used once, and expires after OTP_MILLIS or when a newer code is sent. */
    static final class Otp {
        final String phone;
        final String code;
        final long sentAt = System.currentTimeMillis();
        boolean superseded;

        Otp(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }
    }

    /** A new onboarding's answers so far. */
    static final class Onboarding {
        Integer klass;
        List<Integer> exams = new ArrayList<>();
        Integer board;
    }

    /**
     * What the library keeps of a user beside the profile; a seeded student has the content's password and is
     * verified and onboarded.
     */
    static final class Account {
        String password;
        boolean verified;
        boolean onboardingRequired;

        Account(User user) {
            password = (String) user.profile.get("password");
            verified = user.profile.get("class_id") != null;
            onboardingRequired = !verified;
        }
    }

    @Override
    public Reply route(Request request) {
        switch (request.path) {
            case "/api/v5.1/app-configs":
                return Reply.ok(map("data", appVersion(request.store)));
            case "/api/v5.0/app-versions":
                return Reply.ok(map("status", "success", "data", appVersion(request.store)));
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
                        ? sendOtp(request.store, request.param("phone"))
                        : Reply.error(404, "No account is registered with this number");
            case "/api/v5.0/send-verification-sms":
                return sendOtp(request.store, request.param("phone"));
            case "/api/v5.0/otp-login":
                return otpLogin(request);
            case "/api/v5.0/verify-sms-code":
                return verifySmsCode(request);
            case "/api/v5.0/signup":
                return signup(request);
            case "/api/v1.0/users/session-tracking":
                return sessionTracking(request);
            case "/api/v5.0/profile/reset-password":
                return resetPassword(request);
            case "/oauth/access_token":
                return accessToken(request);
            case "/api/v5.0/inviter-invitee":
                return inviterInvitee(request);
            case "/api/v5.4/profile/settings/change-syllabus":
                return syllabus(request);
            case "/api/v5.1/user-gps-location":
                // The city or place the user picked is kept on the user, as the server keeps it.
                if (request.user != null) {
                    request.user.profile.put("location", new HashMap<>(request.params));
                }
                return Reply.ok(response(map(), request.user));
            case "/api/v6.0/start-onboarding":
                return startOnboarding(request);
            case "/api/v5.0/onboarding/next-screen":
                return nextScreen(request, onboardings.get(sessionId(request)));
            case "/api/v5.0/profile/settings/change-syllabus/next-screen":
                return nextScreen(request, syllabusChange(request.signedIn()));
            case "/api/v5.0/profile/change-class/next-screen":
                return changeClassScreen(request);
            case "/api/v5.0/profile/change-class":
                return changeClass(request);
            case "/api/v5.1/profile/check-syllabus-migration":
                // A changed syllabus is kept at once, so its content is always moved over.
                return Reply.ok(response(map("is_syllabus_migrated", request.signedIn() != null), request.user));
            case "/api/v5.3/profile/settings/change-syllabus":
                return finishOnboarding(request, syllabusChange(request.signedIn()));
            case "/api/v5.2/onboarding/subjects":
                return subjects(request);
            case "/api/v5.0/profile":
                return Reply.ok(response(map(), request.signedIn()));
            case "/api/v6.0/onboarding/start":
            case "/api/v5.4/onboarding/syllabus-details":
                return finishOnboarding(request, onboardings.getOrDefault(sessionId(request), new Onboarding()));
            case "/referrals/faq":
                // The referral FAQ page that refer and earn opens: what a friend's sign-up with a code earns.
                return Reply.bytes("text/html; charset=utf-8", ("<html><body><h3>Refer and earn: FAQ</h3><p>Each friend who signs"
                        + " up with your code earns you Rs " + REFERRAL_AMOUNT + ".</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            default:
                return request.path.startsWith("/api/v5.") && request.path.contains("/referrals/") ? referrals(request) : null;
        }
    }

    static Account account(User user) {
        return user.state(Account.class, () -> new Account(user));
    }

    private Reply checkPhone(Request request, String phone) {
        if (isBlank(phone)) {
            return Reply.error(400, "Enter a phone number");
        }
        User user = request.store.userByPhone(phone);
        // "is_registered" as the login and sign-up screens read it: the number is free to register (no account).
        return Reply.ok(response(map("is_new_user", user == null, "is_registered", user == null,
                "is_blocked", false, "is_verified", user != null && account(user).verified), null));
    }

    /** Issues a 6-digit code for the phone under a new verification id and sends it by SMS. */
    private Reply sendOtp(Store store, String phone) {
        if (isBlank(phone)) {
            return Reply.error(400, "Enter a phone number");
        }
        String verificationId = String.valueOf(nextVerificationId++);
        String otp = String.format("%06d", random.nextInt(1000000));
        for (Otp earlier : otps.values()) {
            earlier.superseded |= earlier.phone.equals(phone);
        }
        otps.put(verificationId, new Otp(phone, otp));
        store.sendSms(phone, otp + " is your OTP to verify your number. It is valid for 10 minutes.");
        return Reply.ok(response(map("verification_id", Integer.parseInt(verificationId), "status", "sent",
                "message", "OTP sent", "duplicate_phone", false, "is_alternate_paid", false), null));
    }

    /** Null when the verification id was issued for this phone with this code (then it is used up), else the refusal. */
    private Reply checkOtp(Request request, String phone) {
        Otp issued = otps.get(request.param("verification_id"));
        String code = request.param("otp") != null ? request.param("otp") : request.param("verification_code");
        if (issued == null || !issued.phone.equals(phone) || !issued.code.equals(code)) {
            for (Otp earlier : otps.values()) {
                if (earlier.superseded && earlier.phone.equals(phone) && earlier.code.equals(code)) {
                    return Reply.error(400, "The OTP has expired, ask for a new one");
                }
            }
            return Reply.error(400, "The OTP is not correct");
        }
        if (issued.superseded || System.currentTimeMillis() - issued.sentAt > OTP_MILLIS) {
            return Reply.error(400, "The OTP has expired, ask for a new one");
        }
        otps.remove(request.param("verification_id"));
        return null;
    }

    private Reply otpLogin(Request request) {
        String phone = request.param("username") != null ? request.param("username") : request.param("phone");
        Reply refused = checkOtp(request, phone);
        if (refused != null) {
            return refused;
        }
        User user = request.store.userByPhone(phone);
        if (user == null) {
            return Reply.error(404, "No account is registered with this number");
        }
        return Reply.ok(response(request.store.issueTokens(user, TOKEN_SECONDS), null));
    }

    private Reply verifySmsCode(Request request) {
        String phone = request.param("phone") != null ? request.param("phone") : request.param("username");
        Reply refused = checkOtp(request, phone);
        if (refused != null) {
            return refused;
        }
        User user = request.store.userByPhone(phone);
        if (request.user != null && user == null) {
            // A signed-in user verified a new number of theirs (edit profile): it is the account's number now.
            request.store.changePhone(request.user, phone);
            user = request.user;
        }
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
        user.profile.put("school_search_provider", schoolSearchProvider(request.store, phone));
        user.profile.put("challenges_accessible", challengesAccessible(request.store, phone));
        account(user).password = request.param("password");
        User inviter = ownerOfCode(request.store, request.param("referral_code"));
        if (inviter != null) {
            user.profile.put("referred_by", inviter.id);
        }
        Map<String, Object> data = request.store.issueTokens(user, TOKEN_SECONDS);
        data.putAll(map("user_id", user.id, "name", user.name(), "email", user.profile.get("email"),
                "phone", phone, "onboarding_required", true, "is_latest_onboarding", latestOnboarding(request.store, phone)));
        return Reply.ok(map("status_code", 200, "data", data));
    }

    /** OAuth token endpoint: password grant (phone and password) and refresh grant. */
    private Reply accessToken(Request request) {
        User user;
        if ("refresh_token".equals(request.param("grant_type"))) {
            user = request.store.redeemRefreshToken(request.param("refresh_token"));
        } else {
            user = userOfLogin(request.store, request.param("username"));
            String password = user == null ? null : account(user).password;
            user = password != null && password.equals(request.param("password")) ? user : null;
        }
        if (user == null) {
            return Reply.of(400, map("error", "The credentials are not valid", "message", "The credentials are not valid"));
        }
        return Reply.ok(request.store.issueTokens(user, TOKEN_SECONDS));
    }

    /** The user whose phone is the login, with or without the country's dial code before it. */
    private static User userOfLogin(Store store, String login) {
        User user = store.userByPhone(login);
        for (String code : new String[]{"91", "1", "971"}) {
            if (user == null && login != null && login.startsWith(code)) {
                user = store.userByPhone(login.substring(code.length()));
            }
        }
        return user;
    }

    /** A new password for the signed-in user (after an OTP login), typed twice. */
    private Reply resetPassword(Request request) {
        String password = request.param("new_password");
        if (isBlank(password) || !password.equals(request.param("retype_password"))) {
            return Reply.error(400, "Enter the new password twice");
        }
        account(request.signedIn()).password = password;
        return Reply.ok(response(map("password_changed", true), request.user));
    }

    /**
     * Onboarding starts for a signed-in user or for a session kept in the session_id cookie: the choices
     * (classes, exams, boards), the page to show first (the OTP page until the phone is verified), and what the
     * splash reads (onboarding required, latest onboarding).
     */
    private Reply startOnboarding(Request request) {
        String sessionId = sessionId(request);
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        Onboarding onboarding = onboardings.computeIfAbsent(sessionId, key -> new Onboarding());
        boolean required = request.user == null || account(request.user).onboardingRequired;
        int first = request.user != null && account(request.user).verified ? 1 : 0;
        List<Object> klasses = new ArrayList<>();
        for (JsonObject klass : request.store.list("classes")) {
            klasses.add(map("id", Json.number(klass, "id", 0), "klass", Json.text(klass, "id"),
                    "klass_int", Json.number(klass, "id", 0)));
        }
        List<Object> exams = new ArrayList<>();
        for (JsonObject exam : request.store.list("exams")) {
            exams.add(map("id", Json.number(exam, "id", 0), "name", Json.text(exam, "name"),
                    "display_name", Json.text(exam, "name"), "long_name", Json.text(exam, "name"),
                    "slug", Json.text(exam, "slug")));
        }
        List<Object> boards = new ArrayList<>();
        for (JsonObject board : request.store.list("boards")) {
            boards.add(map("id", Json.number(board, "id", 0), "name", Json.text(board, "name"),
                    "display_name", Json.text(board, "name"), "slug", Json.text(board, "slug")));
        }
        return Reply.ok(response(map("session_id", sessionId, "onboarding_required", required,
                "is_latest_onboarding", latestOnboarding(request.store, request.user == null ? null : request.user.phone()),
                "onboarding_experiment_code", Json.text(request.store.find("settings", "latest_onboarding"), "experiment_code"),
                "is_syllabus_migrated", true, "page_flows", pageFlows(request.store), "page_flow_titles", Arrays.asList(map("key", "start", "title", "Welcome"),
                map("key", "klass", "title", "Your class", "label", "Class", "next_cta", "Next", "previous_cta", "Back", "is_multi_select", false),
                map("key", "exams", "title", "Your exams", "label", "Exams", "next_cta", "Next", "previous_cta", "Back", "is_multi_select", true)),
                "app_version", appVersion(request.store), "klasses_list", klasses, "exams_list", exams, "boards_list", boards,
                "discipline_list", new ArrayList<>(), "purpose_list", new ArrayList<>(), "states", new ArrayList<>(),
                "recommended_exams_count", 1, "selected_values", selectedValues(request.user, onboarding),
                "current_page", page(request.store, onboarding, first), "prev_pages", new ArrayList<>()),
                request.user));
    }

    /** The answer to one page (current_screen_id) is kept, and the next page given; after the last, "not_found". */
    private Reply nextScreen(Request request, Onboarding onboarding) {
        if (onboarding == null) {
            return Reply.error(400, "The onboarding session has expired");
        }
        int index = Integer.parseInt(request.param("current_screen_id")) - 1;
        String answered = index >= 0 && index < PAGES.length ? PAGES[index] : "otp";
        if ("klass".equals(answered)) {
            onboarding.klass = request.param("klass") != null ? Integer.valueOf(request.param("klass")) : null;
        } else if ("exam".equals(answered)) {
            onboarding.exams = ids(request.values("exam").isEmpty() ? queryValues(request, "exam") : request.values("exam"));
        } else if ("board".equals(answered)) {
            onboarding.board = request.param("board") != null ? Integer.valueOf(request.param("board")) : null;
        } else if ("otp".equals(answered) && (request.user == null || !account(request.user).verified)) {
            return Reply.error(400, "Verify your phone number first");
        }
        int next = "otp".equals(answered) ? 1 : index + 1;
        List<Object> previous = new ArrayList<>();
        for (int i = 1; i < next && i < PAGES.length; i++) {
            previous.add(page(request.store, onboarding, i));
        }
        Object current = next < PAGES.length ? page(request.store, onboarding, next) : map("page_key", "not_found");
        return Reply.ok(response(map("current_page", current, "previous_pages", previous,
                "selected_values", selectedValues(request.user, onboarding), "session_id", sessionId(request)),
                request.user));
    }

    /** A change of class has one page, the class (screen_key "klass"); then the "loader" page, on which the app submits it. */
    private Reply changeClassScreen(Request request) {
        Onboarding change = syllabusChange(request.signedIn());
        change.klass = id(request.param("klass"));
        return Reply.ok(response(map("current_page", map("page_key", "loader"), "previous_pages",
                Arrays.asList(page(request.store, change, 1)), "selected_values", selectedValues(request.user, change)), request.user));
    }

    /** The new class is kept, with those of the user's exams that it has and all its subjects; the board stays. */
    private Reply changeClass(Request request) {
        User user = request.signedIn();
        JsonObject klass = request.store.find("classes", request.param("klass"));
        if (klass == null) {
            return Reply.error(400, "Choose your class");
        }
        List<Integer> exams = new ArrayList<>();
        List<String> examNames = new ArrayList<>();
        for (Object examId : user.profile.get("exam_ids") instanceof List ? (List<?>) user.profile.get("exam_ids") : new ArrayList<>()) {
            JsonObject exam = request.store.find("exams", id(examId));
            if (exam != null && Json.number(exam, "class_id", 0) == Json.number(klass, "id", 0)) {
                exams.add(id(examId));
                examNames.add(Json.text(exam, "name"));
            }
        }
        List<Integer> subjectIds = new ArrayList<>();
        List<String> subjects = new ArrayList<>();
        for (JsonObject subject : classSubjects(request.store, Json.number(klass, "id", 0))) {
            subjectIds.add((int) Json.number(subject, "id", 0));
            subjects.add(Json.text(subject, "name"));
        }
        user.profile.put("class_id", Json.number(klass, "id", 0));
        user.profile.put("exam_ids", exams);
        user.profile.put("exam_id", exams.isEmpty() ? null : exams.get(0));
        user.profile.put("exam", exams.isEmpty() ? null : request.store.find("exams", exams.get(0)));
        user.profile.put("subject_ids", subjectIds);
        return Reply.ok(map("status_code", 200, "status", "success", "message", "", "data", map("klass",
                Json.number(klass, "id", 0), "new_klass", Json.text(klass, "name"), "exams", examNames, "subjects", subjects)));
    }

    /** The subjects of the chosen class, all chosen by default. */
    private Reply subjects(Request request) {
        Onboarding onboarding = onboardings.get(sessionId(request));
        Object klass = request.param("klass") != null ? request.param("klass")
                : onboarding != null ? onboarding.klass : null;
        List<Object> subjects = new ArrayList<>();
        for (JsonObject subject : classSubjects(request.store, klass)) {
            subjects.add(map("id", Json.number(subject, "id", 0), "slug", Json.text(subject, "slug"),
                    "subject_name", Json.text(subject, "name"), "is_default", true));
        }
        return Reply.ok(response(map("subjects_data", Arrays.asList(map("subjects", subjects,
                "min_selection", 1, "max_selection", subjects.size(), "is_mandatory", false))), request.user));
    }

    /** The end of onboarding: the user's class, exams, board (hers stays when none is named) and subjects are kept, and onboarding is done. */
    private Reply finishOnboarding(Request request, Onboarding onboarding) {
        User user = request.signedIn();
        Object klass = request.param("klass") != null ? request.param("klass") : onboarding.klass;
        List<Integer> exams = request.values("exam").isEmpty() ? request.values("exams").isEmpty()
                ? onboarding.exams : ids(request.values("exams")) : ids(request.values("exam"));
        Object board = request.param("board") != null ? request.param("board") : onboarding.board != null ? onboarding.board : id(user.profile.get("board_id"));
        if (klass == null || request.store.find("classes", klass) == null) {
            return Reply.error(400, "Choose your class");
        }
        user.profile.put("class_id", Long.parseLong(String.valueOf(klass)));
        user.profile.put("exam_ids", exams);
        user.profile.put("exam_id", exams.isEmpty() ? null : exams.get(0));
        user.profile.put("board_id", board == null ? null : Long.parseLong(String.valueOf(board)));
        user.profile.put("exam", exams.isEmpty() ? null : request.store.find("exams", exams.get(0)));
        user.profile.put("board", board == null ? null : request.store.find("boards", board));
        // The subjects she chose, or all of the class's.
        List<Integer> chosen = ids(request.values("subject").isEmpty() ? queryValues(request, "subject") : request.values("subject"));
        List<Integer> subjectIds = new ArrayList<>();
        for (JsonObject subject : classSubjects(request.store, klass)) {
            if (chosen.isEmpty() || chosen.contains((int) Json.number(subject, "id", 0))) {
                subjectIds.add((int) Json.number(subject, "id", 0));
            }
        }
        user.profile.put("subject_ids", subjectIds);
        account(user).onboardingRequired = false;
        return Reply.ok(response(map("landing_page", "home"), user));
    }

    /**
     * The signed-in user's syllabus (class, exams, board, subjects) as the onboarding's lists and the user's values,
     * with each choice's label; a change of syllabus starts from these values and goes through the onboarding's pages.
     */
    private Reply syllabus(Request request) {
        User user = request.signedIn();
        Onboarding change = syllabusChange(user);
        change.klass = id(user.profile.get("class_id"));
        change.exams = new ArrayList<>();
        for (Object exam : user.profile.get("exam_ids") instanceof List ? (List<?>) user.profile.get("exam_ids")
                : Arrays.asList(user.profile.get("exam_id"))) {
            if (exam != null) {
                change.exams.add(id(exam));
            }
        }
        change.board = id(user.profile.get("board_id"));
        List<Object> subjects = new ArrayList<>();
        for (JsonObject subject : classSubjects(request.store, change.klass)) {
            if (!(user.profile.get("subject_ids") instanceof List) || ((List<?>) user.profile.get("subject_ids")).stream()
                    .anyMatch(subjectId -> id(subjectId) == Json.number(subject, "id", 0))) {
                subjects.add(map("id", Json.number(subject, "id", 0), "subject_name", Json.text(subject, "name")));
            }
        }
        Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) startOnboarding(request).body).get("data");
        Map<String, Object> selected = selectedValues(user, change);
        selected.put("subject", subjects);
        data.put("selected_values", selected);
        data.put("page_flows", map());
        data.put("page_flow_titles", Arrays.asList(map("key", "klass", "label", "Class"), map("key", "exams", "label", "Exams"),
                map("key", "board", "label", "Board"), map("key", "subject", "label", "Subjects")));
        return Reply.ok(response(data, user));
    }

    /** The schools that have the most students here (two), with their counts, as the school nudge lists them. */
    static List<Object> topSchools(Store store) {
        Map<String, Long> students = new HashMap<>();
        for (User user : store.users()) {
            students.merge(String.valueOf(user.profile.get("school_id")), 1L, Long::sum);
        }
        List<Object> schools = new ArrayList<>();
        store.list("schools").stream().sorted((a, b) -> Long.compare(students.getOrDefault(Json.text(b, "id"), 0L),
                students.getOrDefault(Json.text(a, "id"), 0L))).limit(2).forEach(school -> schools.add(map("name",
                Json.text(school, "name"), "no_of_students", count(students.getOrDefault(Json.text(school, "id"), 0L)))));
        return schools;
    }

    private static String count(long students) {
        return students + (students == 1 ? " student" : " students");
    }

    /** A signed-in user's change of syllabus: the onboarding's answers, kept per user (no session). */
    private static Onboarding syllabusChange(User user) {
        return user.state(Onboarding.class, Onboarding::new);
    }

    private static Integer id(Object value) {
        return value == null ? null : value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString());
    }

    /** One page of the new onboarding, with the values that can be chosen on it. */
    private static Map<String, Object> page(Store store, Onboarding onboarding, int index) {
        String[] titles = {"Verify your number", "Which class are you in?", "Which exams are you preparing for?",
                "Which board is your school in?", "Choose your subjects"};
        List<Object> values = new ArrayList<>();
        String kind = index == 1 ? "classes" : index == 2 ? "exams" : index == 3 ? "boards" : index == 4 ? "subjects" : null;
        for (JsonObject item : kind == null ? new ArrayList<JsonObject>() : store.list(kind)) {
            boolean fits = index == 2 ? String.valueOf(onboarding.klass).equals(Json.text(item, "class_id"))
                    : index != 4 || classSubjects(store, onboarding.klass).contains(item);
            if (fits) {
                values.add(Json.number(item, "id", 0));
            }
        }
        return map("page_key", PAGES[index], "screen_id", index + 1, "title", titles[index], "show_title", true,
                "values", values, "is_multi_select", index == 2 || index == 4, "is_optional", false,
                "previous_page_key", index <= 1 ? "none" : PAGES[index - 1], "button_text", "Next",
                "is_next_enabled", true, "is_last_page", index == PAGES.length - 1);
    }

    private static Map<String, Object> selectedValues(User user, Onboarding onboarding) {
        return map("klass_id", onboarding.klass, "exam_ids", onboarding.exams, "board_id", onboarding.board,
                "phone", user == null ? null : user.phone(), "name", user == null ? null : user.name(),
                "phone_verified", user != null && account(user).verified);
    }

    private static List<JsonObject> classSubjects(Store store, Object klass) {
        List<JsonObject> subjects = new ArrayList<>();
        for (JsonObject subject : store.list("subjects")) {
            if (subject.has("class_ids") && subject.get("class_ids").toString().matches(".*\\b" + klass + "\\b.*")) {
                subjects.add(subject);
            }
        }
        return subjects;
    }

    private static List<Integer> ids(List<String> values) {
        List<Integer> ids = new ArrayList<>();
        for (String value : values) {
            ids.add(Integer.valueOf(value));
        }
        return ids;
    }

    /** Every value of a query field that repeats (exam=1&exam=2), as the change of syllabus sends its pages. */
    private static List<String> queryValues(Request request, String name) {
        List<String> values = new ArrayList<>();
        for (String pair : request.query == null ? new String[0] : request.query.split("&")) {
            if (pair.startsWith(name + "=")) {
                values.add(pair.substring(name.length() + 1));
            }
        }
        return values;
    }

    private static String sessionId(Request request) {
        String cookie = request.header("Cookie");
        return cookie != null && cookie.contains("session_id=")
                ? cookie.substring(cookie.indexOf("session_id=") + 11).split(";")[0] : null;
    }

    /**
     * The "latest onboarding" setting (content "settings"): the new onboarding, else the old one; the phones listed
     * under "old_onboarding_phones" get the old one.
     */
    static boolean latestOnboarding(Store store, String phone) {
        JsonObject setting = store.find("settings", "latest_onboarding");
        return setting == null || setting.get("value").getAsBoolean() && !(setting.has("old_onboarding_phones")
                && setting.getAsJsonArray("old_onboarding_phones").contains(new com.google.gson.JsonPrimitive(String.valueOf(phone))));
    }

    /**
     * Where the user's school search looks (content "settings", "school_search_provider"): the server's school search,
     * or the maps places search ("google_search") for the phones listed under "google_search_phones".
     */
    static String schoolSearchProvider(Store store, String phone) {
        JsonObject setting = store.find("settings", "school_search_provider");
        if (setting == null) {
            return null;
        }
        return setting.has("google_search_phones") && setting.getAsJsonArray("google_search_phones")
                .contains(new com.google.gson.JsonPrimitive(phone)) ? "google_search" : Json.text(setting, "value");
    }

    /**
     * Whether the user's plan opens the challenges (content "settings", "challenges_access"): for every user but the
     * phones listed under "locked_phones".
     */
    static boolean challengesAccessible(Store store, String phone) {
        JsonObject setting = store.find("settings", "challenges_access");
        return setting == null || !setting.getAsJsonArray("locked_phones").contains(new com.google.gson.JsonPrimitive(phone));
    }

    /** The old onboarding's pages: start, the class, then the exams of the chosen class, then the end. */
    static Map<String, Object> pageFlows(Store store) {
        List<Object> classes = new ArrayList<>();
        List<Object> examFlows = new ArrayList<>();
        for (JsonObject klass : store.list("classes")) {
            classes.add(map("id", Json.number(klass, "id", 0)));
            List<Object> exams = new ArrayList<>();
            for (JsonObject exam : store.list("exams")) {
                if (Json.number(exam, "class_id", 0) == Json.number(klass, "id", 0)) {
                    exams.add(map("id", Json.number(exam, "id", 0)));
                }
            }
            examFlows.add(map("match", Arrays.asList(map("key", "klass", "ids", Arrays.asList(Json.number(klass, "id", 0)),
                    "type", "any")), "next_page", map("page_key", "exams", "values", exams)));
        }
        return map("start", map("flows", Arrays.asList(map("match", new ArrayList<>(), "next_page", map("page_key", "klass",
                "values", classes)))), "klass", map("flows", examFlows), "exams", map("flows", Arrays.asList(
                map("match", new ArrayList<>(), "next_page", map("page_key", "not_found")))));
    }

    /** The app's versions as the server knows them (content "settings", "app_version"): the latest and the least allowed. */
    static Map<String, Object> appVersion(Store store) {
        JsonObject version = store.find("settings", "app_version");
        return map("android", map("latest_version", Json.text(version, "latest_version"),
                "latest_version_code", Json.number(version, "latest_version_code", 0),
                "min_version_code", Json.number(version, "min_version_code", 0)));
    }

    /** Nobody pays: the user's features are open while her free trial runs, and close when it has ended. */
    static boolean trialRuns(User user) {
        return AppRoutes.state(user).trialEndsAt > System.currentTimeMillis();
    }

    /**
     * The user and course header that INCLUDE-HEADER-USER / INCLUDE-HEADER-COURSE ask for; no subscription: the
     * features are open while the user's free trial runs (the locked phones' challenges stay closed).
     */
    static Map<String, Object> header(User user) {
        if (user == null) {
            return null;
        }
        boolean trial = trialRuns(user);
        Object klass = user.profile.get("class_id");
        JsonObject exam = (JsonObject) user.profile.get("exam");
        JsonObject board = (JsonObject) user.profile.get("board");
        return map("user", map("id", user.id, "name", user.name(), "phone", user.phone(),
                "email", user.profile.get("email"), "is_name_set", user.name() != null, "game_version", 1,
                "klass", klass == null ? null : String.valueOf(klass), "board", Json.text(board, "name"),
                "school_id", user.profile.get("school_id"), "school_search_provider", user.profile.get("school_search_provider"),
                "has_subscriptions", false, "show_upgrade_packages", true,
                "is_extend_trial_enabled", trial,
                "is_indian_citizen", "IN".equals(user.profile.get("country_iso_code")),
                "access_flags", map("practice", trial, "learn", trial, "test_series", trial,
                        "challenges", trial && !Boolean.FALSE.equals(user.profile.get("challenges_accessible")),
                        "doubts", trial, "live-classes", trial)),
                "course", map("enable_challenges", true, "enable_in_app_nudge",
                        exam != null && exam.has("enable_in_app_nudge") && exam.get("enable_in_app_nudge").getAsBoolean(),
                        "enable_previous_papers", true, "enable_test_series", true,
                        "klass", klass == null ? null : String.valueOf(klass),
                        "klass_num", klass == null ? null : String.valueOf(klass),
                        "klass_slug", klass == null ? null : "class-" + klass,
                        "board", Json.text(board, "slug"), "board_name", Json.text(board, "name"),
                        "exam_path", "/",
                        "events_exam_name", Json.text(exam, "name")));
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

    /** Screen time entries from the app's background upload (screen_name, screen_state, time_stamp), kept on the user as "screen_time". */
    @SuppressWarnings("unchecked")
    private Reply sessionTracking(Request request) {
        User user = request.signedIn();
        List<Object> entries = (List<Object>) user.profile.computeIfAbsent("screen_time", key -> new ArrayList<>());
        if (request.json().isJsonArray()) {
            for (com.google.gson.JsonElement entry : request.json().getAsJsonArray()) {
                entries.add(Json.plain(entry));
            }
        }
        return Reply.ok(response(map("entries", entries.size()), user));
    }

    // ---- Refer and earn (a user's code, the sign-ups it brought, cash, transactions, the invite offer) ----

    static final int REFERRAL_AMOUNT = 50;
    static final int OFFER_INVITES = 3;

    /**
     * A user's referral code (null until made; a seeded student's from the content), the invite offer taken, and the
     * invites opened (who opened which shared item).
     */
    static final class Referral {
        String code;
        boolean offerActivated;
        final Set<String> invitesOpened = new LinkedHashSet<>();

        Referral(User user) {
            code = (String) user.profile.get("referral_code");
        }
    }

    private Reply referrals(Request request) {
        switch (request.path) {
            case "/api/v5.1/referrals/refer-earn":
                return referEarn(request);
            case "/api/v5.0/referrals/create-referral-code":
                return createReferralCode(request);
            case "/api/v5.1/referrals/share":
                return shareLink(request);
            case "/api/v5.0/referrals/referral-info":
                return referralInfo(request);
            case "/api/v5.0/referrals/verify-referral-code":
                return verifyReferralCode(request);
            case "/api/v5.1/referrals/transactions":
                return transactions(request);
            case "/api/v5.0/referrals/offer-info":
                return Reply.ok(response(offer(request.store, request.signedIn()), request.user));
            case "/api/v5.0/referrals/activate-offer":
                return activateOffer(request);
            default:
                return null;
        }
    }

    /**
     * A shared link opened (its inviter, feature and item, as the link carries them): kept on the inviter's referrals
     * once per invitee (the signed-in user, or the device before sign-up) and item; an inviter nobody is, refused.
     */
    private Reply inviterInvitee(Request request) {
        User inviter = request.param("inviter") == null ? null : request.store.user(request.param("inviter"));
        if (inviter == null) {
            return Reply.error(400, "This invite is not valid");
        }
        String invitee = request.user != null ? request.user.id : request.param("device_id");
        boolean first = referral(inviter).invitesOpened.add(invitee + " " + request.param("feature") + " "
                + request.param("feature_component_id"));
        return Reply.ok(response(map("status", first ? "logged" : "already_logged"), request.user));
    }

    static Referral referral(User user) {
        return user.state(Referral.class, () -> new Referral(user));
    }

    /** The users who signed up with this user's code, oldest first. */
    private static List<User> invitees(Store store, User user) {
        List<User> invitees = new ArrayList<>();
        for (User other : store.users()) {
            if (user.id.equals(other.profile.get("referred_by"))) {
                invitees.add(other);
            }
        }
        return invitees;
    }

    /** The owner of a referral code (any case), or null. */
    private static User ownerOfCode(Store store, String code) {
        for (User user : store.users()) {
            String own = referral(user).code;
            if (own != null && own.equalsIgnoreCase(code == null ? "" : code.trim())) {
                return user;
            }
        }
        return null;
    }

    /** Cash: each sign-up with the user's code earns REFERRAL_AMOUNT. */
    private static int cash(Store store, User user) {
        return invitees(store, user).size() * REFERRAL_AMOUNT;
    }

    private Reply referEarn(Request request) {
        User user = request.signedIn();
        String code = referral(user).code;
        return Reply.ok(response(map("referral", code == null ? null : map("referral_code", code),
                "coupon_code_creation_amount", REFERRAL_AMOUNT, "drarorex_cash", map("amount", cash(request.store, user)),
                "signed_up_count", invitees(request.store, user).size(), "subscribed_count", 0,
                "create_invite_code_header", "Create your invite code",
                "invite_earn_data", map("steps", Arrays.asList(
                        map("step", "Share your code with friends", "amount", "", "icon_slug", "share"),
                        map("step", "A friend signs up with it", "amount", "₹" + REFERRAL_AMOUNT, "icon_slug", "signup"))),
                "share_msg", code == null ? null : "Learn with me! Use my code " + code + " when you sign up.",
                "url", code == null ? null : "referrals/" + code), user));
    }

    /** A code of 3 to 15 letters and digits, unused by anyone else; a user makes one. */
    private Reply createReferralCode(Request request) {
        User user = request.signedIn();
        String code = request.param("referral_code") == null ? "" : request.param("referral_code").trim().toUpperCase();
        if (!code.matches("[A-Z0-9]{3,15}")) {
            return Reply.error(400, "A code has 3 to 15 letters and digits");
        }
        User owner = ownerOfCode(request.store, code);
        if (owner != null && owner != user) {
            return Reply.error(400, "This code is taken");
        }
        if (referral(user).code != null && !referral(user).code.equals(code)) {
            return Reply.error(400, "You already have the code " + referral(user).code);
        }
        referral(user).code = code;
        return Reply.ok(response(map("referral_code", code, "referral_amount", REFERRAL_AMOUNT,
                "header", "Your code is ready", "share_msg", "Learn with me! Use my code " + code + " when you sign up.",
                "url", "referrals/" + code, "cta", "Share"), user));
    }

    private Reply shareLink(Request request) {
        User user = request.signedIn();
        String code = referral(user).code;
        if (code == null) {
            return Reply.error(400, "Create your invite code first");
        }
        String url = request.header("Host") == null ? "referrals/" + code : "http://" + request.header("Host") + "/referrals/" + code;
        return Reply.ok(map("status", "success", "status_code", 200, "message", "", "data", map("referral_code", code,
                "long_url", url, "short_url", url, "is_shortened", false, "source", request.param("source"),
                "profile_id", Integer.parseInt(user.id), "message", "Learn with me! Use my code " + code + " when you sign up. " + url)));
    }

    /** The sign-up bonus of a user who joined with a code (with the code's owner), or of a code asked about. */
    private Reply referralInfo(Request request) {
        User user = request.signedIn();
        User inviter = request.param("code") != null ? ownerOfCode(request.store, request.param("code"))
                : request.store.user(String.valueOf(user.profile.get("referred_by")));
        if (inviter == null) {
            return Reply.ok(response(map("referral_amount", 0), user));
        }
        return Reply.ok(response(map("referral_amount", REFERRAL_AMOUNT, "referral_code", referral(inviter).code,
                "referral_user_info", map("id", Long.parseLong(inviter.id), "name", inviter.name()),
                "sign_up_welcome_header", "Welcome! You joined with " + inviter.name() + "'s code",
                "drarorex_cash_acknowledgement", "₹" + REFERRAL_AMOUNT + " for " + inviter.name(),
                "header", "Invite your friends too", "cta", "Invite friends"), user));
    }

    private Reply verifyReferralCode(Request request) {
        User owner = ownerOfCode(request.store, request.param("referral_code"));
        if (owner == null) {
            return Reply.error(400, "This referral code is not valid");
        }
        return Reply.ok(response(map("referral_code", referral(owner).code, "invited_by", owner.name(),
                "referral_amount", String.valueOf(REFERRAL_AMOUNT)), request.user));
    }

    /** The cash transactions: a credit for each sign-up with the user's code, newest first, with the balance after each. */
    private Reply transactions(Request request) {
        User user = request.signedIn();
        List<User> invitees = invitees(request.store, user);
        List<Object> items = new ArrayList<>();
        for (int i = invitees.size() - 1; i >= 0; i--) {
            items.add(map("id", "signup-" + invitees.get(i).id, "amount", String.valueOf(REFERRAL_AMOUNT),
                    "net_balance", String.valueOf((i + 1) * REFERRAL_AMOUNT), "is_amount_debit", false,
                    "transaction_event", invitees.get(i).name() + " signed up with your code",
                    "transaction_done_by", map("name", invitees.get(i).name())));
        }
        int perPage = request.param("no_of_results") == null ? 10 : Integer.parseInt(request.param("no_of_results"));
        int page = request.param("page") == null ? 1 : Integer.parseInt(request.param("page"));
        List<Object> shown = items.subList(Math.min(items.size(), (page - 1) * perPage), Math.min(items.size(), page * perPage));
        return Reply.ok(response(map("drarorex_cash", String.valueOf(cash(request.store, user)),
                "total_no_of_results", items.size(), "no_of_pages", (items.size() + perPage - 1) / perPage,
                "user_transactions", new ArrayList<>(shown)), user));
    }

    /** The invite offer: a free pass once OFFER_INVITES friends signed up with the user's code. */
    private static Map<String, Object> offer(Store store, User user) {
        int invites = invitees(store, user).size();
        String status = referral(user).offerActivated ? "activated" : invites >= OFFER_INVITES ? "unlocked" : "locked";
        return map("offer_id", 1, "offer_name", "Free pass", "show_offer", true, "status", status, "modules", new ArrayList<>(),
                "content", map("header", "Invite " + OFFER_INVITES + " friends, get a free pass",
                        "condition_statement", invites + " of " + OFFER_INVITES + " friends joined",
                        "total_invites", invites, "no_of_invites_required", OFFER_INVITES, "cta_text", "Activate",
                        "dialog_header", "Free pass", "dialog_content", "A free pass for a week", "dialog_cta_text", "Activate"));
    }

    private Reply activateOffer(Request request) {
        User user = request.signedIn();
        if (invitees(request.store, user).size() < OFFER_INVITES) {
            return Reply.error(400, "Invite " + OFFER_INVITES + " friends to activate the offer");
        }
        referral(user).offerActivated = true;
        return Reply.ok(response(offer(request.store, user), user));
    }
}
