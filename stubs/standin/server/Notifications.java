package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A user's notifications, newest last, each {id, title, text, is_read, at (when it came)}: one state of the user that the parts
 * which notify (a welcome on the first visit, follows...), list and mark them read, and count the unread ones
 * for the dashboard's badge share through {@link #of(User)}.
 */
public final class Notifications {
    public final List<Map<String, Object>> items = new ArrayList<>();

    public static Notifications of(User user) {
        return user.state(Notifications.class, () -> {
            Notifications notifications = new Notifications();
            notifications.add("Welcome" + (user.name() != null ? ", " + user.name() : ""),
                    "Pick a subject on the Learn tab to start.");
            return notifications;
        });
    }

    public synchronized Map<String, Object> add(String title, String text) {
        Map<String, Object> item = Reply.map("id", items.size() + 1, "title", title, "text", text, "is_read", false,
                "at", Math.max(System.currentTimeMillis(), items.isEmpty() ? 0 : (Long) items.get(items.size() - 1).get("at") + 1));
        items.add(item);
        return item;
    }

    public synchronized int unread() {
        int count = 0;
        for (Map<String, Object> item : items) {
            count += Boolean.TRUE.equals(item.get("is_read")) ? 0 : 1;
        }
        return count;
    }
}
