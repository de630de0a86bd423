package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What a user has bookmarked (concepts, questions, videos), by content id in the order they were added, and the
 * notebooks they are filed in: one state of the user that the parts which bookmark (v3 concepts and questions,
 * the test tools, videos) and those which list bookmarks (the bookmarks screens, in AppRoutes) share
 * through {@link #of(User)}. Questions are the ones the v3 test tool keeps (V3Routes.TestsState): the same set.
 */
public final class Bookmarks {
    public final Set<Long> concepts = new LinkedHashSet<>();
    public final Set<Long> questions;
    public final Set<Long> videos = new LinkedHashSet<>();
    public final List<Notebook> notebooks = new ArrayList<>();
    private long nextNotebookId = 1;

    /** A notebook: its name and the items filed in it, by kind ("question", "concept", "video"). */
    public static final class Notebook {
        final long id;
        public String name;
        final Map<String, Set<Long>> items = new LinkedHashMap<>();

        Notebook(long id, String name) {
            this.id = id;
            this.name = name;
            for (String kind : new String[]{"question", "concept", "video"}) {
                items.put(kind, new LinkedHashSet<>());
            }
        }
    }

    private Bookmarks(Set<Long> questions) {
        this.questions = questions;
    }

    public static Bookmarks of(User user) {
        Set<Long> questions = user.state(V3Routes.TestsState.class, V3Routes.TestsState::new).bookmarks;
        return user.state(Bookmarks.class, () -> new Bookmarks(questions));
    }

    /** The ids of a kind: "question", "concept" or "video"; another kind ends the request with 400. */
    public Set<Long> ids(String kind) {
        switch (String.valueOf(kind)) {
            case "question":
                return questions;
            case "concept":
                return concepts;
            case "video":
                return videos;
            default:
                throw new Reply.Failure(Reply.error(400, "Not a kind of bookmark: " + kind));
        }
    }

    /** Bookmarks an item (true) or removes it, from every notebook too; gives whether it is bookmarked now. */
    public synchronized boolean set(String kind, long id, boolean bookmarked) {
        Set<Long> ids = ids(kind);
        if (bookmarked) {
            ids.add(id);
        } else {
            ids.remove(id);
            for (Notebook notebook : notebooks) {
                notebook.items.get(kind).remove(id);
            }
        }
        return ids.contains(id);
    }

    synchronized Notebook newNotebook(String name) {
        Notebook notebook = new Notebook(nextNotebookId++, name);
        notebooks.add(notebook);
        return notebook;
    }

    Notebook notebook(long id) {
        for (Notebook notebook : notebooks) {
            if (notebook.id == id) {
                return notebook;
            }
        }
        throw new Reply.Failure(Reply.error(404, "No such notebook"));
    }
}
