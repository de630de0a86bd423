package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's data: the content (classes, exams, subjects, chapters, videos, stories, concepts,
 * question sets and questions with their right choices, tests and test series, live classes and channels,
 * plans, schools, other students) seeded from the plain data file standin/content.json, and the users with
 * their access and refresh tokens, all in memory. Kinds of content are the file's top-level arrays; every item
 * has an "id", most a "slug".
 */
public final class Store {
    private final JsonObject content;
    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByAccessToken = new HashMap<>();
    private final Map<String, User> usersByRefreshToken = new HashMap<>();
    private final Map<String, User> usersByIssuedAccessToken = new HashMap<>();
    private final Map<String, List<String>> textMessages = new HashMap<>();
    private final Map<String, List<Map<String, String>>> pushes = new HashMap<>();
    private int nextUserId = 1;

    Store(JsonObject content) {
        this.content = content;
        for (JsonElement seeded : list("users")) {
            JsonObject fields = seeded.getAsJsonObject();
            User user = new User(fields.get("id").getAsString());
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                user.profile.put(field.getKey(), Json.plain(field.getValue()));
            }
            add(user);
        }
    }

    /** The store seeded from standin/content.json (on the class path, else under stubs/ in this directory). */
    public static Store load() {
        try (InputStream in = open()) {
            return new Store(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("standin/content.json can't be read", e);
        }
    }

    private static InputStream open() throws IOException {
        InputStream in = Store.class.getClassLoader().getResourceAsStream("standin/content.json");
        return in != null ? in : Files.newInputStream(Paths.get("stubs", "standin", "content.json"));
    }

    /** Every item of a kind of content ("subjects", "chapters"...); empty when the file has none. */
    public synchronized List<JsonObject> list(String kind) {
        List<JsonObject> items = new ArrayList<>();
        JsonArray array = content.has(kind) ? content.getAsJsonArray(kind) : new JsonArray();
        for (JsonElement item : array) {
            items.add(item.getAsJsonObject());
        }
        return items;
    }

    /** The items of a kind whose field equals the value (compared as text). */
    public List<JsonObject> where(String kind, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : list(kind)) {
            if (item.has(field) && !item.get(field).isJsonNull()
                    && item.get(field).getAsString().equals(String.valueOf(value))) {
                found.add(item);
            }
        }
        return found;
    }

    /** The first item of a kind whose id or slug is the key, or null. */
    public JsonObject find(String kind, Object key) {
        List<JsonObject> found = where(kind, "id", key);
        if (found.isEmpty()) {
            found = where(kind, "slug", key);
        }
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds an item to a kind of content (content that users make: challenges, custom tests...). */
    public synchronized void add(String kind, JsonObject item) {
        if (!content.has(kind)) {
            content.add(kind, new JsonArray());
        }
        content.getAsJsonArray(kind).add(item);
    }

    public synchronized User newUser(String phone) {
        String id;
        do {
            id = String.valueOf(nextUserId++);
        } while (usersById.containsKey(id));
        User user = new User(id);
        user.profile.put("phone", phone);
        add(user);
        return user;
    }

    private void add(User user) {
        usersById.put(user.id, user);
        if (user.phone() != null) {
            usersByPhone.put(user.phone(), user);
        }
    }

    public synchronized User user(String id) {
        return usersById.get(id);
    }

    public synchronized User userByPhone(String phone) {
        return phone == null ? null : usersByPhone.get(phone);
    }

    /** Gives the user a new phone number (verified by its owner), under which the user is found from now on. */
    public synchronized void changePhone(User user, String phone) {
        usersByPhone.remove(user.phone());
        user.profile.put("phone", phone);
        usersByPhone.put(phone, user);
    }

    /** Every user, the seeded students first. */
    public synchronized Collection<User> users() {
        return Collections.unmodifiableCollection(new ArrayList<>(usersById.values()));
    }

    /** New access and refresh tokens for the user, in the OAuth token answer's fields. */
    public synchronized Map<String, Object> issueTokens(User user, long expiresInSeconds) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        usersByAccessToken.put(access, user);
        usersByRefreshToken.put(refresh, user);
        usersByIssuedAccessToken.put(access, user);
        return Reply.map("access_token", access, "refresh_token", refresh, "expires_in", expiresInSeconds,
                "token_type", "Bearer");
    }

    /** The user whose access token this is, or null. */
    public synchronized User userOfAccessToken(String token) {
        return token == null ? null : usersByAccessToken.get(token);
    }

    /** The user an access token was issued to, even once its session has ended, or null. */
    public synchronized User userIssuedAccessToken(String token) {
        return token == null ? null : usersByIssuedAccessToken.get(token);
    }

    /** Takes a refresh token (it is used once) and gives its user, or null. */
    public synchronized User redeemRefreshToken(String token) {
        return token == null ? null : usersByRefreshToken.remove(token);
    }

    /** The user's access tokens expire (as their time runs out); the refresh tokens stay. */
    public synchronized void expireAccessTokens(User user) {
        usersByAccessToken.values().removeIf(user::equals);
    }

    /** Ends one session (the access token given) or, with null, every session of the user. */
    public synchronized void revokeTokens(User user, String accessToken) {
        if (accessToken != null) {
            usersByAccessToken.remove(accessToken);
            return;
        }
        usersByAccessToken.values().removeIf(user::equals);
        usersByRefreshToken.values().removeIf(user::equals);
    }

    /** Sends a text message (an OTP...) to a phone: it is kept here, where its user reads it. */
    public synchronized void sendSms(String phone, String text) {
        textMessages.computeIfAbsent(phone, key -> new ArrayList<>()).add(text);
        System.out.println("SMS to " + phone + ": " + text);
    }

    /** The text messages sent to a phone, oldest first. */
    public synchronized List<String> sms(String phone) {
        return new ArrayList<>(textMessages.getOrDefault(phone, Collections.emptyList()));
    }

    /** Sends a push (FCM's data message) to a user's device: it is kept here, where Play services take it to the device. */
    public synchronized void sendPush(User user, Map<String, String> data) {
        pushes.computeIfAbsent(user.id, key -> new ArrayList<>()).add(data);
    }

    /** The pushes sent to a user, oldest first. */
    public synchronized List<Map<String, String>> pushes(User user) {
        return new ArrayList<>(pushes.getOrDefault(user.id, Collections.emptyList()));
    }
}
