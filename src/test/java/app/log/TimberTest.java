/*
 * Checks that a planted Timber tree receives info and error calls as format-applied messages keyed
 * by priority (4 and 6, the android.util.Log INFO and ERROR levels). It also checks that the
 * throwable's stack trace follows a newline, and that an empty debug message reaches no line.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class TimberTest {

    private static final class RecordingTree extends Timber.Tree {
        final List<String> lines = new ArrayList<>();

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Records only the priority and message, so the tag and throwable are checked only
            // through what ends up in the message.
            lines.add(priority + ":" + message);
        }
    }

    @Test
    public void plantedTreeReceivesFormattedMessagesAndStackTraces() {
        RecordingTree tree = new RecordingTree();
        Timber.plant(tree);
        Timber.info("goal %d of %s", 3, "maths");
        Timber.debug("");
        Timber.error(new IllegalStateException("boom"), "failed %s", "sync");
        assertEquals("4:goal 3 of maths", tree.lines.get(0));
        // Two lines, not three: the assertion requires that Timber.debug("") added nothing to the
        // tree.
        assertEquals(2, tree.lines.size());
        assertTrue(tree.lines.get(1).startsWith("6:failed sync\njava.lang.IllegalStateException: boom"));
    }
}
