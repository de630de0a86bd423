package standin.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * A user of the stand-in REST server. {@link #profile} holds the fields the backend shows of the user (id,
 * name, phone, email, class, exam, school...), under the names the app's models read; {@link #state} holds
 * what each part's routes keep for the user (progress, answers, bookmarks, follows...), one object a part.
 */
public final class User {
    public final String id;
    public final Map<String, Object> profile = new LinkedHashMap<>();
    private final Map<Class<?>, Object> states = new HashMap<>();

    User(String id) {
        this.id = id;
        profile.put("id", id);
    }

    public String phone() {
        return (String) profile.get("phone");
    }

    public String name() {
        return (String) profile.get("name");
    }

    /** This part's state of the user, made by create on first use. */
    public synchronized <T> T state(Class<T> type, Supplier<T> create) {
        return type.cast(states.computeIfAbsent(type, key -> create.get()));
    }
}
