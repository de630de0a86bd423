package standin.server;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What a user has bookmarked (concepts, questions, videos), by content id in the order they were added: one
 * state of the user that the parts which bookmark (v3 concepts and questions) and those which list bookmarks
 * (the bookmarks screens) share through {@code user.state(Bookmarks.class, Bookmarks::new)}.
 */
public final class Bookmarks {
    public final Set<Long> concepts = new LinkedHashSet<>();
    public final Set<Long> questions = new LinkedHashSet<>();
    public final Set<Long> videos = new LinkedHashSet<>();

    public static Bookmarks of(User user) {
        return user.state(Bookmarks.class, Bookmarks::new);
    }
}
