/*
 * Answers the app's HTTP requests by passing each one through a chain of handler groups: upkeep,
 * live classes, plans, search, bookmarks, discussions, lectures and feed. Each group returns null
 * for a path it does not handle, so the next group is tried, and the route gives null when none of
 * them match. What a user does is kept in that user's State, fetched through user.state. Doubts,
 * likes and comments are shared by all users in this object's maps, and a like or comment by
 * someone else adds a notification for the owner of the activity. Payments are never verified as
 * completed.
 */
package standin.server;

import static standin.server.Reply.list;
import static standin.server.Reply.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in's paths of the rest of ixvirio/togyah/app: push registration, upkeep ping,
 * notifications, feed, question discussions, feedback, live classes, search, bookmarks, subscription and trials,
 * extend trial, the legacy test tool, lecture playlists. What users do here is kept per user in {@link State};
 * notifications are made when another user follows, likes, comments on or answers something of theirs.
 */
public final class AppRoutes implements Routes {
    static final long DAY = 24L * 3600 * 1000;
    private static final String ZONE = "+05:30";

    /** What this part keeps of a user. */
    public static final class State {
        public final Set<String> fcmTokens = new LinkedHashSet<>();
        public long lastPing;
        public int pings;
        public final List<Map<String, Object>> feedback = new ArrayList<>();
        public final Set<Long> liveClassReminders = new LinkedHashSet<>();
        public final Set<Long> channelSubscriptions = new LinkedHashSet<>();
        public final Set<String> invitedPhones = new LinkedHashSet<>();
        public final Set<Long> claimedTrials = new LinkedHashSet<>();
        public long trialEndsAt = System.currentTimeMillis() + 7 * DAY;
        public final List<String> searches = new ArrayList<>();
        public final Map<String, Map<String, Object>> opened = new LinkedHashMap<>();
    }

    public static State state(User user) {
        return user.state(State.class, State::new);
    }

    @Override
    public Reply route(Request request) {
        Reply reply = upkeep(request);
        if (reply == null) {
            reply = liveClasses(request);
        }
        if (reply == null) {
            reply = plans(request);
        }
        if (reply == null) {
            reply = search(request);
        }
        if (reply == null) {
            reply = bookmarks(request);
        }
        if (reply == null) {
            reply = discussions(request);
        }
        if (reply == null) {
            reply = lectures(request);
        }
        if (reply == null) {
            reply = feed(request);
        }
        return reply;
    }

    // ---- Push registration, notifications, feedback, the daily ping ----

    private Reply upkeep(Request request) {
        switch (request.path) {
            case "/api/v5.0/push-notification/register-fcm":
                return register(request, true);
            case "/api/v5.0/push-notification/unregister-fcm":
                return register(request, false);
            case "/api/v5.0/app-ping": {
                State state = state(request.signedIn());
                if (isBlank(request.param("phone")) || isBlank(request.param("device_id"))) {
                    return Reply.error(400, "phone and device_id are required");
                }
                state.pings++;
                state.lastPing = System.currentTimeMillis();
                return Reply.ok(success(map("pings", state.pings)));
            }
            case "/api/v5.0/feedback": {
                User user = request.signedIn();
                if (isBlank(request.param("message"))) {
                    return Reply.error(400, "Write a message");
                }
                Map<String, Object> feedback = map("name", request.param("name"), "email", request.param("email"),
                        "source", request.param("source"), "message", request.param("message").trim(),
                        "debug_data", request.param("debug_data"), "received_on", System.currentTimeMillis());
                state(user).feedback.add(feedback);
                return Reply.ok(success(map("feedback_id", state(user).feedback.size())));
            }
            case "/api/v5.0/notifications":
                return notifications(request);
            case "/api/v5.0/notifications/status-update": {
                // The badge seen: every notification is read (the dashboard's badge counts the unread);
                // a notification opened: it is clicked.
                Notifications notifications = Notifications.of(request.signedIn());
                String id = request.param("notification_id");
                if (!"seen".equals(request.param("badge")) && id == null) {
                    return Reply.error(400, "notification_id or badge is required");
                }
                synchronized (notifications) {
                    for (Map<String, Object> n : notifications.items) {
                        if ("seen".equals(request.param("badge"))) {
                            n.put("is_read", true);
                        } else if (String.valueOf(n.get("id")).equals(id)) {
                            n.put("is_clicked", true);
                        }
                    }
                }
                return Reply.ok(success(map()));
            }
            default:
                return null;
        }
    }

    /** FCM registration: the device's token is kept for the signed-in user (the request's or the header's); unregistering forgets it. */
    private Reply register(Request request, boolean add) {
        // Logging out, the app unregisters with the token of the session that its logout has just ended.
        String authorization = String.valueOf(request.header("Authorization"));
        User ended = add ? null : request.store.userIssuedAccessToken(authorization.replaceFirst("^OAuth ", ""));
        User user = ended != null ? ended : request.signedIn();
        String token = request.param("registration_id");
        if (isBlank(token)) {
            return Reply.error(400, "registration_id is required");
        }
        if (add) {
            state(user).fcmTokens.add(token);
        } else if (!state(user).fcmTokens.remove(token)) {
            return Reply.error(404, "This device is not registered");
        }
        return Reply.ok(success(map()));
    }

    /**
     * The user's notifications (the shared {@link Notifications}), newest first, ten a page older than the
     * timestamp given (none: the first page), in the fields the notifications screen keeps.
     */
    private Reply notifications(Request request) {
        User user = request.signedIn();
        Notifications notifications = Notifications.of(user);
        String before = request.param("timestamp");
        List<Map<String, Object>> page = new ArrayList<>();
        synchronized (notifications) {
            for (int i = notifications.items.size() - 1; i >= 0 && page.size() < 10; i--) {
                Map<String, Object> n = notifications.items.get(i);
                long at = (Long) n.get("at");
                String stamp = stamp(at);
                if (isBlank(before) || stamp.substring(0, stamp.indexOf('+')).compareTo(before) < 0) {
                    page.add(map("notification_id", String.valueOf(n.get("id")), "notification_timestamp", stamp,
                            "title", n.get("title"), "notification_type", n.containsKey("type") ? n.get("type") : "general",
                            "activity_at", new SimpleDateFormat("d MMM, h:mm a", Locale.US).format(new Date(at)),
                            "is_clicked", Boolean.TRUE.equals(n.get("is_clicked")) ? "1" : "0", "user_id", user.id,
                            "feed_id", text(n.get("feed_id")), "activity_id", text(n.get("feed_id")),
                            "actor_id", text(n.get("actor_id")), "uri", text(n.get("uri")),
                            "achievement_series_slug", "", "achievement_slug", ""));
                }
            }
        }
        return Reply.ok(success(map("notifications", page, "is_last_page", page.size() < 10)));
    }

    /** Tells the user what another user (the actor) did: followed them, liked or commented on their activity... */
    static void notify(User user, User actor, String type, String title, String feedId, String uri) {
        Map<String, Object> n = Notifications.of(user).add(title, null);
        n.put("type", type);
        n.put("at", System.currentTimeMillis());
        n.put("actor_id", actor.id);
        n.put("feed_id", feedId);
        n.put("uri", uri);
    }

    // ---- Live classes and channels, reminders and channel subscriptions ----

    private Reply liveClasses(Request request) {
        Map<String, String> match;
        if (request.match("GET", "/api/v5.2/live-classes") != null) {
            User user = request.signedIn();
            List<Object> today = new ArrayList<>();
            List<Object> upcoming = new ArrayList<>();
            for (JsonObject item : request.store.list("live_classes")) {
                if ("live".equals(status(item)) || dayFromToday(startsAt(item)) == 0) {
                    today.add(liveClass(request.store, user, item, "today"));
                } else if (dayFromToday(startsAt(item)) > 0) {
                    upcoming.add(liveClass(request.store, user, item, "upcoming"));
                }
            }
            return Reply.ok(success(map("main_title", "Live classes", "description",
                    "Learn live from teachers, ask as they teach", "todays_live_classes_display_title", "Today",
                    "todays_live_classes", today, "upcoming_display_title", "Upcoming", "upcoming_live_classes",
                    upcoming, "upcoming_live_classes_total_count", upcoming.size(), "channels_display_title",
                    "Channels", "all_channels_total_count", request.store.list("channels").size())));
        }
        if (request.match("GET", "/api/v5.1/channels") != null) {
            User user = request.signedIn();
            List<Object> channels = new ArrayList<>();
            for (JsonObject channel : request.store.list("channels")) {
                channels.add(channel(request.store, user, channel));
            }
            return Reply.ok(success(map("all_channels", channels)));
        }
        if ((match = request.match("GET", "/api/v5.1/channels/{id}")) != null) {
            JsonObject channel = request.store.find("channels", match.get("id"));
            return channel == null ? Reply.error(404, "No such channel")
                    : Reply.ok(success(channel(request.store, request.signedIn(), channel)));
        }
        if ((match = request.match("POST", "/api/v5.1/channels/{id}/subscription")) != null) {
            JsonObject channel = request.store.find("channels", match.get("id"));
            if (channel == null) {
                return Reply.error(404, "No such channel");
            }
            Set<Long> subscribed = state(request.signedIn()).channelSubscriptions;
            long id = Json.number(channel, "id", 0);
            if (Boolean.parseBoolean(request.param("subscribed"))) {
                subscribed.add(id);
            } else {
                subscribed.remove(id);
            }
            return Reply.ok(success(map("is_subscribed", subscribed.contains(id))));
        }
        if ((match = request.match("GET", "/api/v5.1/live-classes/{id}")) != null) {
            JsonObject item = request.store.find("live_classes", match.get("id"));
            if (item == null) {
                return Reply.error(404, "No such live class");
            }
            User user = request.signedIn();
            return Reply.ok(success(map("live_class", liveClass(request.store, user, item, "channel"),
                    "channel", channel(request.store, user, request.store.find("channels", Json.text(item, "channel_id"))))));
        }
        if ((match = request.match("POST", "/api/v5.1/live-classes/{id}/reminder")) != null) {
            JsonObject item = request.store.find("live_classes", match.get("id"));
            if (item == null) {
                return Reply.error(404, "No such live class");
            }
            if (!"upcoming".equals(status(item))) {
                return Reply.error(400, "Reminders can be set only for classes that have not started");
            }
            Set<Long> reminders = state(request.signedIn()).liveClassReminders;
            long id = Json.number(item, "id", 0);
            if (Boolean.parseBoolean(request.param("active"))) {
                reminders.add(id);
            } else {
                reminders.remove(id);
            }
            return Reply.ok(success(map("is_subscribed", reminders.contains(id))));
        }
        if ((match = request.match("GET", "/permalink/live-video/{video}")) != null) {
            // The class's page that the class screen shows (LiveClassActivity): the class and its video.
            List<JsonObject> held = request.store.where("live_classes", "youtube_id", match.get("video"));
            return held.isEmpty() ? null : Reply.bytes("text/html; charset=utf-8", ("<html><body><h3>"
                    + Json.text(held.get(0), "title") + "</h3><p>Live video " + match.get("video") + "</p></body></html>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return null;
    }

    /**
     * A live class as the app reads it. It starts in_minutes from now, or on its day (0 today, 1 tomorrow, -1
     * yesterday) at its time.
     */
    private static Map<String, Object> liveClass(Store store, User user, JsonObject item, String section) {
        JsonObject channel = store.find("channels", Json.text(item, "channel_id"));
        JsonObject subject = store.find("subjects", Json.text(item, "subject_id"));
        long id = Json.number(item, "id", 0);
        long start = startsAt(item);
        long day = dayFromToday(start);
        String when = (day == 0 ? "Today" : day == 1 ? "Tomorrow" : day == -1 ? "Yesterday"
                : new SimpleDateFormat("d MMM", Locale.US).format(new Date(start)))
                + ", " + new SimpleDateFormat("h:mm a", Locale.US).format(new Date(start));
        return map("id", id, "title", Json.text(item, "title"), "description", Json.text(item, "description"),
                "starts_at", when, "status", status(item), "subject", Json.text(subject, "name"),
                "classroom_name", Json.text(channel, "name"), "thumbnail", "", "video_id", Json.text(item, "youtube_id"),
                "url", "live-video/" + Json.text(item, "youtube_id"),
                "is_subscribed", state(user).liveClassReminders.contains(id), "section_type", section);
    }

    private static Map<String, Object> channel(Store store, User user, JsonObject channel) {
        long id = Json.number(channel, "id", 0);
        List<Object> ongoing = new ArrayList<>();
        List<Object> upcoming = new ArrayList<>();
        List<Object> past = new ArrayList<>();
        for (JsonObject item : store.where("live_classes", "channel_id", id)) {
            String status = status(item);
            ("live".equals(status) ? ongoing : "upcoming".equals(status) ? upcoming : past)
                    .add(liveClass(store, user, item, "channel"));
        }
        return map("id", id, "name", Json.text(channel, "name"), "description", Json.text(channel, "description"),
                "active", true, "is_subscribed", state(user).channelSubscriptions.contains(id),
                "ongoing_live_classes", ongoing, "ongoing_live_classes_count", ongoing.size(),
                "upcoming_live_classes", upcoming, "upcoming_live_classes_count", upcoming.size(),
                "past_live_classes", past, "past_live_classes_count", past.size());
    }

    private static long startsAt(JsonObject item) {
        if (item.has("in_minutes")) {
            return System.currentTimeMillis() / 60000 * 60000 + Json.number(item, "in_minutes", 0) * 60000;
        }
        String[] time = Json.text(item, "time").split(":");
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        start.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start.getTimeInMillis() + Json.number(item, "day", 0) * DAY;
    }

    /** Days from today to the day of the time: 0 today, 1 tomorrow, -1 yesterday. */
    private static long dayFromToday(long millis) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return Math.floorDiv(millis - day.getTimeInMillis(), DAY);
    }

    /** "upcoming" before the class starts, "live" while it runs, "past" after. */
    static String status(JsonObject item) {
        long now = System.currentTimeMillis();
        long start = startsAt(item);
        return now < start ? "upcoming" : now < start + Json.number(item, "duration_minutes", 60) * 60000 ? "live" : "past";
    }

    // ---- Current plan, upgrade packages, trials to claim, extend trial by invites; nobody pays ----

    private Reply plans(Request request) {
        Map<String, String> match;
        switch (request.path) {
            case "/api/v6.1/subscriptions/current-plan": {
                User user = request.signedIn();
                State state = state(user);
                // In the ISO form the plan card reads ("Till 24 Dec 2026"), its zone as every host parses it.
                String expires = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date(state.trialEndsAt));
                boolean trial = state.trialEndsAt > System.currentTimeMillis();
                return Reply.ok(success(map("current_plan", "free", "plan_expires_on",
                        trial ? expires : null, "subscription_status", trial ? "trial" : "expired",
                        "subscribed_classes", "", "show_extend_plan", false,
                        "show_extend_trial", !request.store.list("trials").isEmpty(),
                        "modules", list(), "plans", trial ? list(map("current_plan", "free", "modules", list(),
                                "expires_on", expires)) : list(), "user", planUser(request.store, user))));
            }
            case "/api/v5.1/pricing/class-based-validity": {
                Map<String, Object> validities = new LinkedHashMap<>();
                int year = Calendar.getInstance().get(Calendar.YEAR);
                for (JsonObject klass : request.store.list("classes")) {
                    List<Object> years = new ArrayList<>();
                    for (int y = year; y < year + 2; y++) {
                        years.add(map("display_name", "Till March " + (y + 1), "label", "Academic year " + y + "-"
                                + (y + 1), "value", String.valueOf(y)));
                    }
                    validities.put(Json.text(klass, "id"), years);
                }
                return Reply.ok(success(map("validities", validities)));
            }
            case "/api/v5.0/upgrade":
            case "/api/v6.0/upgrade":
                return Reply.ok(success(planData(request)));
            case "/api/v5.1/profile/subscriptions": {
                // Her subscriptions: each plan, hers (status 1) while her free trial of it (the plan the trials
                // extend) runs, till it ends; nobody pays, so the others are to buy.
                State state = state(request.signedIn());
                Set<String> trialPlans = new HashSet<>();
                for (JsonObject trial : request.store.list("trials")) {
                    trialPlans.add(Json.text(trial, "package"));
                }
                List<Object> plans = new ArrayList<>();
                for (JsonObject plan : request.store.list("plans")) {
                    List<String> features = new ArrayList<>();
                    for (JsonElement feature : plan.getAsJsonArray("features")) {
                        features.add(feature.getAsString());
                    }
                    boolean hers = trialPlans.contains(Json.text(plan, "slug")) && state.trialEndsAt > System.currentTimeMillis();
                    plans.add(map("subject", Json.text(plan, "name"), "description", String.join(", ", features),
                            "icon_key", Json.text(plan, "slug"), "status", hers ? 1 : 0,
                            "valid_till", hers ? "Free trial till " + date(state.trialEndsAt) : null));
                }
                return Reply.ok(success(map("plans", plans)));
            }
            case "/api/v5.1/profile/subscriptions/friends":
                request.signedIn();
                // Nobody is paid here, so no friend has upgraded.
                return Reply.ok(success(map("friends_upgraded", list(), "friends_upgraded_count", 0,
                        "friends_upgraded_total", 0)));
            case "/api/v1.0/trials":
                return Reply.ok(success(trials(request.store, request.signedIn())));
            case "/api/v5.1/upgrade/verify-captured-payment":
                request.signedIn();
                return Reply.error(402, "The payment was not completed");
            case "/api/v5.0/extend-trial":
                return "POST".equals(request.method) ? extendTrial(request) : Reply.ok(success(extendTrialData(request)));
            case "/upgrade":
                return checkout(request);
            default:
                break;
        }
        if ((match = request.match("POST", "/api/v1.0/trials/{id}/claim")) != null) {
            User user = request.signedIn();
            JsonObject trial = request.store.find("trials", match.get("id"));
            if (trial == null) {
                return Reply.error(404, "No such trial");
            }
            State state = state(user);
            long id = Json.number(trial, "id", 0);
            if (state.claimedTrials.contains(id)) {
                return Reply.error(400, "This trial is already claimed");
            }
            if (progress(request.store, user, trial) < Json.number(trial, "threshold", 1)) {
                return Reply.error(400, "Finish the task to unlock this trial");
            }
            state.claimedTrials.add(id);
            extend(state, Json.number(trial, "validity_in_days", 0));
            return Reply.ok(success(trials(request.store, user)));
        }
        return null;
    }

    /**
     * The web checkout that the upgrade screen shows: the package chosen (current_plan is its slug, or
     * pre-select-package at the review-your-plan step) with its price and a Pay button, which hands the order to the
     * app's payment (jsObject.openRazorPayModal); a failed payment comes back to step=failed. Without a package it
     * lists them all.
     */
    private static Reply checkout(Request request) {
        StringBuilder html = new StringBuilder("<html><body>");
        String step = String.valueOf(request.param("step"));
        String chosen = request.param("current_plan") != null ? request.param("current_plan") : request.param("pre-select-package");
        if ("failed".equals(step)) {
            html.append("<h3>The payment was not completed</h3><p>You have not been charged.</p>")
                    .append("<a href='upgrade/?version=").append(request.param("version")).append("&step=1'>Retry</a>");
        }
        for (JsonObject plan : request.store.list("plans")) {
            for (JsonElement element : plan.getAsJsonArray("packages")) {
                JsonObject pkg = element.getAsJsonObject();
                String slug = Json.text(pkg, "slug");
                if (!"1".equals(step) && !"review-your-plan".equals(step) || (chosen != null && !slug.equals(chosen))) {
                    continue;
                }
                long price = Json.number(pkg, "price", 0);
                String order = attribute(map("amount", price * 100, "currency", Json.text(pkg, "currency"),
                        "description", Json.text(plan, "name") + ", " + Json.number(pkg, "months", 1) + " months",
                        "notes", map("package", slug)));
                String base = "http://" + request.header("Host") + "/";
                String info = attribute(map("verification_url", base + "api/v5.1/upgrade/verify-captured-payment/",
                        "failure_url", base + "upgrade/?version=" + request.param("version") + "&step=failed",
                        "success_message", "Payment successful", "failure_message", "Payment failed"));
                html.append("<h3>").append(Json.text(plan, "name")).append(", ").append(Json.number(pkg, "months", 1))
                        .append(" months</h3><p>Rs ").append(price).append("</p><button id='").append(slug)
                        .append("' onclick=\"jsObject.openRazorPayModal('").append(order).append("', '").append(info)
                        .append("')\">Pay</button>");
            }
        }
        return Reply.bytes("text/html; charset=utf-8", html.append("</body></html>").toString()
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A JSON value written into an html attribute. */
    private static String attribute(Object value) {
        return new com.google.gson.Gson().toJson(value).replace("&", "&amp;").replace("\"", "&quot;").replace("'", "\\'");
    }

    private static Map<String, Object> planUser(Store store, User user) {
        JsonObject klass = store.find("classes", user.profile.get("class_id") == null ? "10" : user.profile.get("class_id"));
        return map("id", Long.parseLong(user.id), "name", user.name(), "phone", user.phone(),
                "email", user.profile.get("email"), "is_paid_user", 0, "viewing_syllabus",
                map("klass", Json.text(klass, "name")), "klass", Json.text(klass, "name"));
    }

    /** The packages of the plans for the class and year asked (the user's class by default), none bought. */
    private static Map<String, Object> planData(Request request) {
        User user = request.signedIn();
        String klass = request.param("klass");
        if (isBlank(klass)) {
            klass = user.profile.get("class_id") == null ? "10" : String.valueOf(user.profile.get("class_id"));
        }
        if (request.store.find("classes", klass) == null) {
            throw new Reply.Failure(Reply.error(400, "No plans for this class"));
        }
        int year = isBlank(request.param("year")) ? Calendar.getInstance().get(Calendar.YEAR)
                : Integer.parseInt(request.param("year"));
        List<Object> packages = new ArrayList<>();
        List<Object> modules = new ArrayList<>();
        Map<String, Object> prices = new LinkedHashMap<>();
        for (JsonObject plan : request.store.list("plans")) {
            long planId = Json.number(plan, "id", 0);
            List<String> features = new ArrayList<>();
            for (JsonElement feature : plan.getAsJsonArray("features")) {
                features.add(feature.getAsString());
            }
            modules.add(map("id", planId, "name", Json.text(plan, "name"), "title", Json.text(plan, "name"),
                    "feature_key", Json.text(plan, "slug"), "sub_title", String.join(", ", features),
                    "has_full_access", false, "features", featureList(features)));
            for (JsonElement element : plan.getAsJsonArray("packages")) {
                JsonObject pkg = element.getAsJsonObject();
                long price = Json.number(pkg, "price", 0);
                long months = Json.number(pkg, "months", 1);
                String slug = Json.text(pkg, "slug");
                // The amount alone: the screens put the currency's symbol before it.
                String formatted = String.format(Locale.ENGLISH, "%,d", price);
                packages.add(map("id", Json.number(pkg, "id", 0), "slug", slug, "title", Json.text(plan, "name")
                        + " for " + months + " months", "sub_title", String.join(", ", features), "year", year,
                        "plan_type", Json.text(plan, "slug"), "package_type", "subscription", "months_billed_for", months,
                        "sale_price", price, "list_price", price, "base_sale_price", price, "base_list_price", price,
                        "base_price", price, "actual_price", price, "discounted_price", price,
                        "monthly_price", price / months, "formatted_sale_price", formatted,
                        "formatted_list_price", formatted, "formatted_base_sale_price", formatted,
                        "validity_txt", months + " months", "months_left", months,
                        "can_buy", true, "is_already_bought", false,
                        "is_subscribed", false, "is_free", false, "is_hidden", false,
                        "modules_enabled_ids", list(planId), "modules_enabled", new ArrayList<>(features),
                        "feature_pitch", featureList(features)));
                prices.put(String.valueOf(planId), map("sale_price", price, "list_price", price, "payable_amount", price,
                        "billed_for", months, "discount", 0, "rule_id", Json.number(pkg, "id", 0)));
            }
        }
        return map("currency_code", "INR", "packages", packages, "modules", modules, "activated_modules", list(),
                // The legacy plan screen's offer: the year's packages, up to the end of its academic year.
                "upgrade_packages", list(map("display_name", "Till March " + (year + 1), "validity_txt", "Till March " + (year + 1),
                        "packages", packages, "price_table", prices, "modules", list())), "states", list(), "emi_options", list(),
                "price_table", map(String.valueOf(year), prices), "user", planUser(request.store, user));
    }

    private static List<Object> featureList(List<String> features) {
        List<Object> list = new ArrayList<>();
        for (String feature : features) {
            list.add(map("title", feature, "icon_identifier", "check", "enabled", true));
        }
        return list;
    }

    /** Trial cards: claimed, unlocked (task done) and locked, with the progress of each task. */
    private static Map<String, Object> trials(Store store, User user) {
        List<Object> claimed = new ArrayList<>();
        List<Object> unlocked = new ArrayList<>();
        List<Object> locked = new ArrayList<>();
        for (JsonObject trial : store.list("trials")) {
            long done = progress(store, user, trial);
            long threshold = Json.number(trial, "threshold", 1);
            long id = Json.number(trial, "id", 0);
            Map<String, Object> card = map("id", id, "name", Json.text(trial, "name"), "description",
                    Json.text(trial, "description"), "package", Json.text(trial, "package"), "activity",
                    Json.text(trial, "activity"), "cta", Json.text(trial, "cta"), "type", Json.text(trial, "activity"),
                    "validity_in_days", Json.number(trial, "validity_in_days", 0), "threshold", threshold,
                    "show_progress", threshold > 1, "progress", Math.min(done, threshold));
            (state(user).claimedTrials.contains(id) ? claimed : done >= threshold ? unlocked : locked).add(card);
        }
        return map("claimed", claimed, "unlocked", unlocked, "locked", locked);
    }

    /** How far the user is in a trial's task: friends invited, live class reminders set, feedback sent. */
    private static long progress(Store store, User user, JsonObject trial) {
        State state = state(user);
        switch (String.valueOf(Json.text(trial, "activity"))) {
            case "invite":
                return state.invitedPhones.size();
            case "live_class_reminder":
                return state.liveClassReminders.size();
            case "feedback":
                return state.feedback.size();
            default:
                return 0;
        }
    }

    private static void extend(State state, long days) {
        state.trialEndsAt = Math.max(state.trialEndsAt, System.currentTimeMillis()) + days * DAY;
    }

    private static Map<String, Object> extendTrialData(Request request) {
        User user = request.signedIn();
        JsonObject rule = request.store.list("trial_rules").get(0);
        State state = state(user);
        // invited_count: the friends still to invite (the phonebook's least choice); with none left, only the plans.
        long left = Math.max(0, Json.number(rule, "invited_count", 1) - state.invitedPhones.size());
        return map("rule", map("id", Json.number(rule, "id", 0), "channel", Json.text(rule, "channel"),
                "invited_count", left, "extension_days", Json.number(rule, "extension_days", 0)),
                "trial_validity", "Your free trial ends on " + date(state.trialEndsAt),
                "free_features", list("Practice questions", "Chapter videos"),
                "premium_features", list("All tests", "Unlimited doubts", "Live classes"),
                "show_referral_info", false, "has_created_referral_code", false, "referral_code", null,
                "share_msg", "Learn with me on Learnly", "url", "invite/" + user.id, "show_upgrade_cta", left == 0,
                "drarorex_cash", 0);
    }

    /** Invites phone contacts under a rule; once the rule's count of friends is invited, the trial is extended. */
    private static Reply extendTrial(Request request) {
        User user = request.signedIn();
        JsonObject rule = request.store.find("trial_rules", request.param("rule_id"));
        if (rule == null) {
            return Reply.error(400, "No such offer");
        }
        List<String> contacts = formList(request.body, "contacts[]");
        if (contacts.isEmpty()) {
            return Reply.error(400, "Choose at least one contact");
        }
        State state = state(user);
        long needed = Json.number(rule, "invited_count", 1);
        boolean before = state.invitedPhones.size() >= needed;
        Set<String> fresh = new HashSet<>();
        for (String phone : contacts) {
            String digits = phone.replaceAll("\\D", "");
            if (digits.length() >= 10 && !digits.endsWith(user.phone()) && state.invitedPhones.add(digits)) {
                fresh.add(digits);
            }
        }
        if (!before && state.invitedPhones.size() >= needed) {
            extend(state, Json.number(rule, "extension_days", 0));
        }
        String message = fresh.isEmpty() ? "These friends are already invited" : null;
        return Reply.ok(map("message", message, "result", fresh.size(), "data", map("message", message,
                "result", fresh.isEmpty() ? 0 : state.invitedPhones.size())));
    }

    // ---- Search the content by the words typed; recent searches are the results the user opened ----

    private Reply search(Request request) {
        Map<String, String> match;
        switch (request.path) {
            case "/search/api/v4": {
                User user = request.signedIn();
                String term = request.param("searchTerm");
                if (isBlank(term)) {
                    return Reply.error(400, "searchTerm is required");
                }
                List<Map<String, Object>> subjects = new ArrayList<>();
                List<Map<String, Object>> chapters = new ArrayList<>();
                List<Map<String, Object>> goals = new ArrayList<>();
                List<Map<String, Object>> videos = new ArrayList<>();
                for (JsonObject subject : request.store.list("subjects")) {
                    if (matches(term, Json.text(subject, "name"))) {
                        subjects.add(searchItem(request.store, "subject", subject, null));
                    }
                }
                for (JsonObject chapter : request.store.list("chapters")) {
                    JsonObject subject = request.store.find("subjects", Json.text(chapter, "subject_id"));
                    if (matches(term, Json.text(chapter, "name") + " " + Json.text(subject, "name"))) {
                        chapters.add(searchItem(request.store, "chapter", chapter, chapter));
                    }
                }
                for (JsonObject goal : request.store.list("goals")) {
                    if (matches(term, Json.text(goal, "name"))) {
                        goals.add(searchItem(request.store, "goal", goal,
                                request.store.find("chapters", Json.text(goal, "chapter_id"))));
                    }
                }
                for (JsonObject video : request.store.list("videos")) {
                    if (matches(term, Json.text(video, "title"))) {
                        videos.add(searchItem(request.store, "video", video,
                                request.store.find("chapters", Json.text(video, "chapter_id"))));
                    }
                }
                List<Object> all = new ArrayList<>();
                all.addAll(subjects);
                all.addAll(chapters);
                all.addAll(goals);
                all.addAll(videos);
                state(user).searches.add(term.trim());
                return Reply.ok(map("search_session_id", user.id + "-" + state(user).searches.size(),
                        "all", map("result_count", all.size(), "search_results", all),
                        "chapters", map("category", "chapter", "result_count", chapters.size(), "search_results", chapters),
                        "goals", map("category", "goal", "result_count", goals.size(), "search_results", goals),
                        "videos", map("category", "video", "result_count", videos.size(), "search_results", videos)));
            }
            case "/search/api/v1/recent-search": {
                List<Object> recent = new ArrayList<>(state(request.signedIn()).opened.values());
                java.util.Collections.reverse(recent);
                return Reply.ok(map("result_count", recent.size(), "recent_searches", recent));
            }
            case "/search/api/v1/save-search-log": {
                User user = request.signedIn();
                String type = request.param("selected_module");
                String id = request.param("selected_result_id");
                JsonObject item = request.store.find(type == null ? "" : type + "s", id);
                if (item == null) {
                    return Reply.error(400, "No such result: " + type + " " + id);
                }
                JsonObject chapter = request.store.find("chapters", "chapter".equals(type) ? id : Json.text(item, "chapter_id"));
                Map<String, Map<String, Object>> opened = state(user).opened;
                opened.remove(type + id);
                opened.put(type + id, searchItem(request.store, type, item, chapter));
                return Reply.ok(success(map()));
            }
            default:
                break;
        }
        if ((match = request.match("GET", "/api/v5.0/video/{id}")) != null) {
            JsonObject video = request.store.find("videos", match.get("id"));
            if (video == null) {
                return Reply.error(404, "No such video");
            }
            User user = request.signedIn();
            return Reply.ok(success(NewDesignRoutes.videoJson(request, NewDesignRoutes.learning(user), video,
                    request.store.find("chapters", Json.text(video, "chapter_id")))));
        }
        if (request.match("GET", "/api/v5.0/search/result-user-details") != null) {
            // Nobody is paid: a result is open when it is free (the first video of a chapter, every chapter).
            request.signedIn();
            Map<String, Object> available = new LinkedHashMap<>();
            String ids = request.param("result_type_ids");
            if (ids != null) {
                // A video's id comes bare ("1011"), other results' as a JSON object of ids to chapters.
                JsonElement parsed = new com.google.gson.JsonParser().parse(ids);
                for (String id : parsed.isJsonObject() ? parsed.getAsJsonObject().keySet() : Set.of(parsed.getAsString())) {
                    JsonObject video = request.store.find("videos", id);
                    available.put(id, !"video".equals(request.param("result_type")) || Json.number(video, "sequence", 1) == 1);
                }
            }
            return Reply.ok(success(map("is_content_available", available)));
        }
        return null;
    }

    /** True when every word typed starts a word of the text (case aside). */
    static boolean matches(String term, String text) {
        List<String> words = java.util.Arrays.asList(String.valueOf(text).toLowerCase(Locale.US).split("[^a-z0-9]+"));
        for (String typed : term.toLowerCase(Locale.US).split("[^a-z0-9]+")) {
            boolean found = typed.isEmpty();
            for (String word : words) {
                found |= !typed.isEmpty() && word.startsWith(typed);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** A search result as the search screens read it: its type, title, ids and its subject's and chapter's slugs. */
    private static Map<String, Object> searchItem(Store store, String type, JsonObject item, JsonObject chapter) {
        JsonObject subject = store.find("subjects", "subject".equals(type) ? Json.text(item, "id")
                : Json.text(chapter, "subject_id"));
        String title = Json.text(item, "video".equals(type) ? "title" : "name");
        long duration = Json.number(item, "duration", 0);
        return map("type", type, "id", Json.number(item, "id", 0), "title", title,
                "subject_name", Json.text(subject, "name"), "subject_slug", Json.text(subject, "slug"),
                "chapter_slug", Json.text(chapter, "slug"), "icon", Json.text(subject, "slug"),
                "duration", "video".equals(type) ? duration / 60 + ":" + String.format("%02d", duration % 60) : null,
                "thumbnail", "video".equals(type) ? map("1", "static/thumbnails/" + Json.text(item, "id") + ".jpg") : null,
                "youtube_id", Json.text(item, "youtube_id"), "is_accessible", !"video".equals(type)
                        || Json.number(item, "sequence", 1) == 1);
    }

    // ---- Bookmarks by subject and chapter, notebooks (the shared Bookmarks of the user) ----

    private static final int PAGE = 10;

    private Reply bookmarks(Request request) {
        Map<String, String> match;
        if (request.match("GET", "/api/v5.0/bookmarks") != null) {
            Bookmarks bookmarks = Bookmarks.of(request.signedIn());
            List<Object> subjects = new ArrayList<>();
            for (JsonObject subject : request.store.list("subjects")) {
                long id = Json.number(subject, "id", 0);
                int questions = inSubject(request.store, "questions", bookmarks.questions, id).size();
                int concepts = inSubject(request.store, "concepts", bookmarks.concepts, id).size();
                int videos = inSubject(request.store, "videos", bookmarks.videos, id).size();
                subjects.add(map("id", id, "slug", Json.text(subject, "slug"), "name", Json.text(subject, "name"),
                        "icon_identifier", Json.text(subject, "slug"), "question_bookmark_count", questions,
                        "concept_bookmark_count", concepts, "video_bookmark_count", videos, "question_count", questions,
                        "concept_count", concepts, "video_count", videos, "is_enabled", true));
            }
            return Reply.ok(success(map("subjects", subjects)));
        }
        if ((match = request.match("GET", "/api/v5.1/bookmarks/{filter}/{subject}")) != null) {
            JsonObject subject = request.store.find("subjects", match.get("subject"));
            if (subject == null) {
                return Reply.error(404, "No such subject");
            }
            String kind = kindOf(match.get("filter"));
            Bookmarks bookmarks = Bookmarks.of(request.signedIn());
            List<Long> ids = inSubject(request.store, kind + "s", bookmarks.ids(kind), Json.number(subject, "id", 0));
            List<String> chapters = formList(request.query, "chapter");
            if (!chapters.isEmpty()) {
                ids.removeIf(id -> !chapters.contains(Json.text(request.store.find(kind + "s", id), "chapter_id")));
            }
            return Reply.ok(success(bookmarkPage(request, kind, ids, request.store.where("chapters", "subject_id",
                    Json.number(subject, "id", 0)))));
        }
        if ((match = request.match("GET", "/api/v5.0/bookmarks/videos/{subject}")) != null) {
            JsonObject subject = null;
            for (JsonObject item : request.store.list("subjects")) {
                if (match.get("subject").equalsIgnoreCase(Json.text(item, "name"))
                        || match.get("subject").equals(Json.text(item, "slug"))) {
                    subject = item;
                }
            }
            if (subject == null) {
                return Reply.error(404, "No such subject");
            }
            Bookmarks bookmarks = Bookmarks.of(request.signedIn());
            List<Long> ids = inSubject(request.store, "videos", bookmarks.videos, Json.number(subject, "id", 0));
            List<String> chapters = formList(request.query, "chapter");
            if (!chapters.isEmpty()) {
                ids.removeIf(id -> !chapters.contains(Json.text(request.store.find("videos", id), "chapter_id")));
            }
            return Reply.ok(map("data", videoPage(request, ids, request.store.where("chapters", "subject_id",
                    Json.number(subject, "id", 0)))));
        }
        if (request.match("GET", "/api/v5.0/notebooks") != null) {
            Bookmarks bookmarks = Bookmarks.of(request.signedIn());
            List<Object> notebooks = new ArrayList<>();
            for (Bookmarks.Notebook notebook : bookmarks.notebooks) {
                notebooks.add(notebookJson(notebook));
            }
            return Reply.ok(success(map("notebooks", notebooks)));
        }
        if (request.match("POST", "/api/v5.0/edit-notebook") != null) {
            Bookmarks bookmarks = Bookmarks.of(request.signedIn());
            String name = request.param("notebook_name");
            if (isBlank(name)) {
                return Reply.error(400, "Give the notebook a name");
            }
            Bookmarks.Notebook notebook;
            if ("edit".equals(request.param("action"))) {
                notebook = bookmarks.notebook(Long.parseLong(request.param("notebook_id")));
                notebook.name = name.trim();
            } else {
                for (Bookmarks.Notebook other : bookmarks.notebooks) {
                    if (other.name.equalsIgnoreCase(name.trim())) {
                        return Reply.error(400, "You already have a notebook called " + other.name);
                    }
                }
                notebook = bookmarks.newNotebook(name.trim());
            }
            if ("true".equals(request.param("add_note"))) {
                file(request, bookmarks, notebook, true);
            }
            return Reply.ok(success(map("notebook", notebookJson(notebook))));
        }
        if ((match = request.match("POST", "/api/v5.0/notebooks/{id}/edit-note")) != null) {
            Bookmarks bookmarks = Bookmarks.of(request.signedIn());
            Bookmarks.Notebook notebook = bookmarks.notebook(Long.parseLong(match.get("id")));
            file(request, bookmarks, notebook, !"remove".equals(request.param("action")));
            return Reply.ok(success(map("notebook", notebookJson(notebook))));
        }
        if ((match = request.match("GET", "/api/v5.0/notebooks/{id}/videos")) != null) {
            Bookmarks.Notebook notebook = Bookmarks.of(request.signedIn()).notebook(Long.parseLong(match.get("id")));
            return Reply.ok(map("data", videoPage(request, new ArrayList<>(notebook.items.get("video")),
                    request.store.list("chapters"))));
        }
        if ((match = request.match("GET", "/api/v5.0/notebooks/{id}/{type}")) != null) {
            Bookmarks.Notebook notebook = Bookmarks.of(request.signedIn()).notebook(Long.parseLong(match.get("id")));
            String kind = kindOf(match.get("type"));
            return Reply.ok(success(bookmarkPage(request, kind, new ArrayList<>(notebook.items.get(kind)),
                    request.store.list("chapters"))));
        }
        if (request.match("POST", "/api/v5.1/bookmark-concept") != null
                || request.match("POST", "/api/v5.0/bookmark-concept") != null) {
            // Concepts are bookmarked by cheatsheet_id (concepts screens) or concept_id (the remove slider).
            String id = request.param("concept_id") != null ? request.param("concept_id") : request.param("cheatsheet_id");
            if (request.store.find("concepts", id) == null) {
                return Reply.error(404, "No such concept");
            }
            boolean bookmarked = Bookmarks.of(request.signedIn()).set("concept", Long.parseLong(id),
                    !"remove".equals(request.param("action")));
            return Reply.ok(success(map("is_bookmarked", bookmarked, "bookmark_id", id)));
        }
        return null;
    }

    /** "questions", "concepts" or "videos" as a kind of bookmark. */
    private static String kindOf(String filter) {
        String kind = String.valueOf(filter).toLowerCase(Locale.US);
        return kind.endsWith("s") ? kind.substring(0, kind.length() - 1) : kind;
    }

    /** The ids (in content order) of a kind's items of the subject that are among the ids given. */
    private static List<Long> inSubject(Store store, String kind, java.util.Collection<Long> ids, long subjectId) {
        List<Long> found = new ArrayList<>();
        for (JsonObject item : store.list(kind)) {
            long id = Json.number(item, "id", 0);
            JsonObject chapter = store.find("chapters", Json.text(item, "chapter_id"));
            if (ids.contains(id) && Json.number(chapter, "subject_id", -1) == subjectId) {
                found.add(id);
            }
        }
        return found;
    }

    /** One page (ten) of bookmarked questions or concepts, the page asked for, with the chapters to filter by. */
    private static Map<String, Object> bookmarkPage(Request request, String kind, List<Long> ids, List<JsonObject> chapters) {
        int page = Math.max(1, isBlank(request.param("page")) ? 1 : Integer.parseInt(request.param("page")));
        List<Object> items = new ArrayList<>();
        for (Long id : ids.subList(Math.min(ids.size(), (page - 1) * PAGE), Math.min(ids.size(), page * PAGE))) {
            JsonObject item = request.store.find(kind + "s", id);
            items.add("question".equals(kind)
                    ? map("question_id", id, "chapter_id", Json.number(item, "chapter_id", 0), "is_out_of_syllabus", false)
                    : map("id", String.valueOf(id), "name", Json.text(item, "title"), "type", "concept",
                    "out_of_syllabus", false));
        }
        List<Object> chapterList = new ArrayList<>();
        for (JsonObject chapter : chapters) {
            chapterList.add(map("id", Json.number(chapter, "id", 0), "slug", Json.text(chapter, "slug"),
                    "name", Json.text(chapter, "name")));
        }
        boolean questions = "question".equals(kind);
        return map("current_page", page, "test_type", "bookmarks", "chapters", chapterList,
                "questions", questions ? items : list(), "question_count", questions ? ids.size() : 0,
                "questions_count", questions ? ids.size() : 0, "concepts", questions ? list() : items,
                "concept_count", questions ? 0 : ids.size(), "concepts_count", questions ? 0 : ids.size());
    }

    /** A page of bookmarked videos; their rows read the duration in minutes (a number they add "mins" to). */
    private static Map<String, Object> videoPage(Request request, List<Long> ids, List<JsonObject> chapters) {
        int page = Math.max(1, isBlank(request.param("page")) ? 1 : Integer.parseInt(request.param("page")));
        NewDesignRoutes.Learning learning = NewDesignRoutes.learning(request.signedIn());
        List<Object> videos = new ArrayList<>();
        for (Long id : ids.subList(Math.min(ids.size(), (page - 1) * PAGE), Math.min(ids.size(), page * PAGE))) {
            JsonObject video = request.store.find("videos", id);
            Map<String, Object> item = NewDesignRoutes.videoJson(request, learning, video,
                    request.store.find("chapters", Json.text(video, "chapter_id")));
            item.put("duration", String.valueOf(Math.round(Json.number(video, "duration", 0) / 60.0)));
            videos.add(item);
        }
        List<Object> chapterList = new ArrayList<>();
        for (JsonObject chapter : chapters) {
            chapterList.add(map("id", Json.number(chapter, "id", 0), "slug", Json.text(chapter, "slug"),
                    "name", Json.text(chapter, "name")));
        }
        return map("videos", videos, "page", page, "total_count", ids.size(), "chapters", chapterList);
    }

    /** Files the item of the request (note_type, note_type_id) in the notebook, bookmarking it, or takes it out. */
    private static void file(Request request, Bookmarks bookmarks, Bookmarks.Notebook notebook, boolean in) {
        String kind = kindOf(request.param("note_type"));
        String id = request.param("note_type_id");
        if (request.store.find(kind + "s", id) == null) {
            throw new Reply.Failure(Reply.error(404, "Nothing to file: " + kind + " " + id));
        }
        Set<Long> items = notebook.items.get(kind);
        if (items == null) {
            throw new Reply.Failure(Reply.error(400, "Not a kind of note: " + kind));
        }
        if (in) {
            bookmarks.set(kind, Long.parseLong(id), true);
            items.add(Long.parseLong(id));
        } else {
            items.remove(Long.parseLong(id));
        }
    }

    private static Map<String, Object> notebookJson(Bookmarks.Notebook notebook) {
        List<String> questions = new ArrayList<>();
        List<String> concepts = new ArrayList<>();
        List<String> videos = new ArrayList<>();
        for (Long id : notebook.items.get("question")) {
            questions.add(String.valueOf(id));
        }
        for (Long id : notebook.items.get("concept")) {
            concepts.add(String.valueOf(id));
        }
        for (Long id : notebook.items.get("video")) {
            videos.add(String.valueOf(id));
        }
        return map("id", notebook.id, "name", notebook.name, "description", questions.size() + concepts.size()
                + videos.size() + " notes", "icon_name", "notebook", "color", "#4a90e2",
                "question_count", questions.size(), "concept_count", concepts.size(), "video_count", videos.size(),
                "question_ids", questions, "concept_ids", concepts, "video_ids", videos);
    }

    // ---- Students' doubts on a question, shared by all; permalinks of questions and concepts ----

    /** Doubts asked on each question (question id to doubts, oldest first), by every user. */
    private final Map<Long, List<Map<String, Object>>> doubts = new LinkedHashMap<>();

    private Reply discussions(Request request) {
        Map<String, String> match;
        if ((match = request.match("GET", "/api/v5.0/question/{id}/doubts")) != null) {
            JsonObject question = request.store.find("questions", match.get("id"));
            return question == null ? Reply.error(404, "No such question")
                    : Reply.ok(success(doubtsOf(request.signedIn(), question)));
        }
        if ((match = request.match("POST", "/api/v5.0/question/{id}/ask-doubt")) != null) {
            User user = request.signedIn();
            JsonObject question = request.store.find("questions", match.get("id"));
            if (question == null) {
                return Reply.error(404, "No such question");
            }
            String text = request.param("doubt");
            if (isBlank(text)) {
                return Reply.error(400, "Write your doubt");
            }
            doubts.computeIfAbsent(Json.number(question, "id", 0), id -> new ArrayList<>()).add(map("user_id", user.id,
                    "name", user.name(), "anonymous", "true".equals(request.param("anon")), "text", text.trim(), "at", System.currentTimeMillis(),
                    "email", request.param("email"), "source", request.param("source")));
            return Reply.ok(success("true".equals(request.param("return_doubts")) ? doubtsOf(user, question) : map()));
        }
        if ((match = request.match("GET", "/api/v5.0/permalink/{type}/{id}")) != null) {
            request.signedIn();
            String kind = match.get("type");
            JsonObject item = request.store.find("concept".equals(kind) ? "concepts" : "questions", match.get("id"));
            if (item == null || !("question".equals(kind) || "concept".equals(kind))) {
                return Reply.error(404, "This link leads nowhere");
            }
            return Reply.ok(success(map("total_count", 1, "has_full_access", false, "questions",
                    list(map("question_id", Json.number(item, "id", 0), "chapter_id", Json.number(item, "chapter_id", 0),
                            "is_out_of_syllabus", false)))));
        }
        return null;
    }

    /** A question (as html) with its doubts: the user's own marked, askers named unless they asked anonymously. */
    private Map<String, Object> doubtsOf(User user, JsonObject question) {
        StringBuilder html = new StringBuilder("<p>").append(Json.text(question, "text")).append("</p><ol>");
        for (JsonElement choice : question.getAsJsonArray("choices")) {
            html.append("<li>").append(Json.text(choice.getAsJsonObject(), "text")).append("</li>");
        }
        List<Object> asked = new ArrayList<>();
        for (Map<String, Object> doubt : doubts.getOrDefault(Json.number(question, "id", 0), new ArrayList<>())) {
            boolean anonymous = Boolean.TRUE.equals(doubt.get("anonymous"));
            boolean own = user.id.equals(doubt.get("user_id"));
            asked.add(map("doubt_doubt", doubt.get("text"), "doubt_asked_on", stamp((Long) doubt.get("at")),
                    "doubt_asked_anonymously", anonymous, "is_self_asked", own,
                    "user", anonymous && !own ? null : map("id", Long.parseLong((String) doubt.get("user_id")),
                            "name", doubt.get("name"), "photo_url", null),
                    "responses", list()));
        }
        return map("question", map("id", Json.number(question, "id", 0), "question_html", html.append("</ol>").toString()),
                "doubts", asked);
    }

    // ---- Students' activities (a chapter practised, "practice-{student}-{chapter}"), liked and commented by all ----

    /** Who liked each activity (user ids) and its comments, oldest first, by the activity's id. */
    private final Map<String, Set<String>> likes = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> comments = new LinkedHashMap<>();
    private long lastCommentId;

    private synchronized Reply feed(Request request) {
        Map<String, String> match;
        switch (request.path) {
            case "/api/v5.0/friends/activity": {
                // The practices of the students the user follows (a chapter each with a question answered right),
                // all on the first page (a page after a timestamp is empty).
                User user = request.signedIn();
                List<Object> stream = new ArrayList<>();
                for (String friend : isBlank(request.param("timestamp")) ? V3Routes.following(user) : new HashSet<String>()) {
                    stream.addAll(practices(request.store, user, friend));
                }
                return Reply.ok(success(map("activity_stream", stream, "n_following", V3Routes.following(user).size(),
                        "show_find_friends", stream.isEmpty())));
            }
            case "/api/v5.0/activity/comments": {
                User user = request.signedIn();
                String id = request.param("activity_doc_id");
                Map<String, Object> activity = activity(request.store, user, id);
                return activity == null ? Reply.error(404, "No such activity") : Reply.ok(success(map("activity", activity,
                        "comments", new ArrayList<>(comments.getOrDefault(id, new ArrayList<>())))));
            }
            case "/api/v5.0/activity/like":
            case "/api/v5.0/activity/unlike": {
                User user = request.signedIn();
                String id = request.param("activity_doc_id");
                if (activity(request.store, user, id) == null) {
                    return Reply.error(404, "No such activity");
                }
                Set<String> likers = likes.computeIfAbsent(id, key -> new LinkedHashSet<>());
                if (!request.path.endsWith("/like")) {
                    likers.remove(user.id);
                } else if (likers.add(user.id)) {
                    notifyActor(request.store, user, id, user.name() + " liked your practice", "");
                }
                return Reply.ok(success(map("n_likes", likers.size())));
            }
            case "/api/v5.0/activity/add-comment": {
                User user = request.signedIn();
                String id = request.param("activity_doc_id");
                if (activity(request.store, user, id) == null) {
                    return Reply.error(404, "No such activity");
                }
                if (isBlank(request.param("comment"))) {
                    return Reply.error(400, "Write a comment");
                }
                Map<String, Object> comment = map("comment_id", ++lastCommentId, "commented_by_id", Long.parseLong(user.id),
                        "commented_by_name", user.name(), "comment", request.param("comment").trim(),
                        "commented_on", stamp(System.currentTimeMillis()));
                comments.computeIfAbsent(id, key -> new ArrayList<>()).add(comment);
                notifyActor(request.store, user, id, user.name() + " commented on your practice", request.param("comment").trim());
                return Reply.ok(success(map("comment_id", lastCommentId)));
            }
            default:
                break;
        }
        if ((match = request.match("GET", "/api/v5.0/profile/{id}")) != null && request.param("page") != null
                && request.store.user(match.get("id")) != null) {
            // A student's profile feed (the profile's Activity tab; its overview is the same path unpaged): her practices.
            User student = request.store.user(match.get("id"));
            List<Object> stream = isBlank(request.param("timestamp")) ? practices(request.store, request.signedIn(), student.id)
                    : new ArrayList<>();
            return Reply.ok(success(map("activity_stream", stream, "n_following", V3Routes.following(student).size(),
                    "show_find_friends", false)));
        }
        if ((match = request.match("POST", "/api/v5.0/activity/comment/{id}/delete")) != null) {
            User user = request.signedIn();
            String comment = match.get("id");
            for (List<Map<String, Object>> list : comments.values()) {
                if (list.removeIf(c -> String.valueOf(c.get("comment_id")).equals(comment)
                        && String.valueOf(c.get("commented_by_id")).equals(user.id))) {
                    return Reply.ok(success(map()));
                }
            }
            return Reply.error(404, "No such comment of yours");
        }
        return null;
    }

    /** A student's practices as the user sees them: a chapter each with a question she answered right. */
    private List<Object> practices(Store store, User user, String student) {
        V3Routes.Record record = new V3Routes.Record(store, store.user(student));
        List<Object> practices = new ArrayList<>();
        for (JsonObject chapter : store.list("chapters")) {
            if (store.where("questions", "chapter_id", Json.number(chapter, "id", 0)).stream()
                    .anyMatch(q -> record.right.contains(Json.number(q, "id", 0)))) {
                practices.add(activity(store, user, "practice-" + student + "-" + Json.text(chapter, "id")));
            }
        }
        return practices;
    }

    /**
     * A student's practice of a chapter as the feed shows it: the chapter's questions attempted, the share of them the
     * student answered right, the time it took (the student's time by the questions' share), the badges the student
     * has won, and who liked and commented; null when there is no such student or chapter.
     */
    private Map<String, Object> activity(Store store, User user, String id) {
        String[] parts = String.valueOf(id).split("-");
        // A student's test of a series, "test-{student}-{test}" (V3Routes.feedTest).
        Map<String, Object> test = parts.length == 3 && "test".equals(parts[0]) && store.user(parts[1]) != null
                ? V3Routes.feedTest(store, user, parts[2]) : null;
        if (test != null) {
            List<Object> likers = new ArrayList<>();
            for (String liker : likes.getOrDefault(id, new LinkedHashSet<>())) {
                likers.add(map("id", Long.parseLong(liker), "name", store.user(liker).name()));
            }
            test.putAll(map("doc_id", id, "actor_id", parts[1], "actor_name", store.user(parts[1]).name(),
                    "timestamp", date(System.currentTimeMillis()), "n_likes", likers.size(),
                    "is_liked", likes.getOrDefault(id, new LinkedHashSet<>()).contains(user.id),
                    "n_comments", comments.getOrDefault(id, new ArrayList<>()).size(), "activity_like_users", likers));
            return test;
        }
        User actor = parts.length == 3 && "practice".equals(parts[0]) ? store.user(parts[1]) : null;
        JsonObject chapter = actor == null ? null : store.find("chapters", parts[2]);
        if (chapter == null) {
            return null;
        }
        JsonObject subject = store.find("subjects", Json.text(chapter, "subject_id"));
        V3Routes.Record record = new V3Routes.Record(store, actor);
        List<JsonObject> questions = store.where("questions", "chapter_id", Json.number(chapter, "id", 0));
        long right = questions.stream().filter(q -> record.right.contains(Json.number(q, "id", 0))).count();
        long minutes = record.attempted == 0 ? 0 : record.seconds * questions.size() / record.attempted / 60;
        List<Object> badges = new ArrayList<>();
        for (JsonObject badge : V3Routes.completed(store, actor)) {
            badges.add(map("id", Json.number(badge, "id", 0), "slug", Json.text(badge, "slug"), "title",
                    Json.text(badge, "title"), "description", Json.text(badge, "description"), "type", "badge",
                    "icon", Json.text(badge, "slug"), "background_color", "#4a90e2"));
        }
        Set<String> liked = likes.getOrDefault(id, new LinkedHashSet<>());
        List<Object> likers = new ArrayList<>();
        for (String liker : liked) {
            likers.add(map("id", Long.parseLong(liker), "name", store.user(liker).name()));
        }
        return map("type", "assessment", "doc_id", id, "actor_id", actor.id, "actor_name", actor.name(),
                "timestamp", date(System.currentTimeMillis()), "n_likes", liked.size(), "is_liked", liked.contains(user.id),
                "n_comments", comments.getOrDefault(id, new ArrayList<>()).size(), "test_subject", Json.text(subject, "name"),
                "test_subject_slug", Json.text(subject, "slug"), "test_chapter", Json.text(chapter, "name"),
                "test_chapter_slug", Json.text(chapter, "slug"), "n_goal_attempted_qs", questions.size(),
                "goal_accuracy", questions.isEmpty() ? "0" : String.valueOf(right * 100 / questions.size()),
                "time_taken_str", minutes + " min", "activity_like_users", likers, "achievements", badges);
    }

    /** Tells the student whose activity it is that another user liked or commented on it. */
    private static void notifyActor(Store store, User user, String id, String title, String text) {
        User actor = store.user(id.split("-")[1]);
        if (actor != user) {
            Notifications.of(actor).add(title, text);
        }
    }

    // ---- A chapter's lecture playlist (videos watched are the ones the video screens keep) ----

    private Reply lectures(Request request) {
        Map<String, String> match;
        if ((match = request.match("GET", "/api/v5.1/learn{exam*}/{subject}/{chapter}/lectures")) != null) {
            NewDesignRoutes.Learning learning = NewDesignRoutes.learning(request.signedIn());
            JsonObject chapter = request.store.find("chapters", match.get("chapter"));
            JsonObject subject = request.store.find("subjects", match.get("subject"));
            if (chapter == null || subject == null || Json.number(chapter, "subject_id", 0) != Json.number(subject, "id", -1)) {
                return Reply.error(404, "No such chapter");
            }
            List<Object> videos = new ArrayList<>();
            long total = 0;
            for (JsonObject video : request.store.where("videos", "chapter_id", Json.number(chapter, "id", 0))) {
                long id = Json.number(video, "id", 0);
                long seconds = Json.number(video, "duration", 0);
                total += seconds;
                videos.add(map("id", id, "playlist_id", Json.number(chapter, "id", 0), "chapter_id",
                        Json.text(chapter, "id"), "title", Json.text(video, "title"), "description", Json.text(chapter, "name"),
                        "youtube_id", Json.text(video, "youtube_id"), "youtube_url", "https://youtu.be/"
                                + Json.text(video, "youtube_id"), "thumbnail_url", "", "duration_secs", seconds,
                        "duration", seconds / 60 + ":" + String.format("%02d", seconds % 60),
                        "is_watched", learning.videosWatched.contains(id),
                        // Nobody is paid: the first video of a chapter is free, the rest locked.
                        "is_locked", Json.number(video, "sequence", 1) > 1));
            }
            return Reply.ok(success(map("playlists", list(map("title", Json.text(chapter, "name"), "description",
                    Json.text(subject, "name"), "number_of_videos", videos.size(), "total_duration",
                    total / 60 + " min", "playlist", videos)))));
        }
        if (request.match("POST", "/api/v5.1/lectures/record-activity") != null) {
            NewDesignRoutes.Learning learning = NewDesignRoutes.learning(request.signedIn());
            JsonObject video = request.store.find("videos", request.param("video_id"));
            if (video == null) {
                return Reply.error(404, "No such video");
            }
            if ("watched".equals(request.param("event"))) {
                learning.videosWatched.add(Json.number(video, "id", 0));
            }
            return Reply.ok(success(map("is_watched", learning.videosWatched.contains(Json.number(video, "id", 0)))));
        }
        return null;
    }

    // ---- helpers ----

    /** The values of a repeated url-encoded form field (the request's params keep only the last). */
    static List<String> formList(String body, String name) {
        List<String> values = new ArrayList<>();
        if (body == null) {
            return values;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            try {
                if (eq > 0 && java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                    values.add(java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    static Map<String, Object> success(Object data) {
        return map("status_code", 200, "status", "success", "message", "", "data", data);
    }

    static String stamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(new Date(millis)) + ZONE;
    }

    static String date(long millis) {
        return new SimpleDateFormat("d MMM yyyy", Locale.US).format(new Date(millis));
    }

    /** A value as text; none as "" (the app reads these fields with optString, which gives "null" for null). */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
