/*
 * Routes log calls from static entry points to every planted Tree. The static methods forward to
 * one DelegatingTree, which loops over forestAsArray, a snapshot array rebuilt under a lock each
 * time plant adds a tree. Until a tree is planted, that array is empty and calls go nowhere. Each
 * Tree maps its call to a priority, consumes any thread-local tag, filters through isLoggable,
 * builds the text from message, arguments and stack trace, and hands it to its own log
 * implementation.
 */
package app.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class Timber {
    private static final Tree[] EMPTY_TREES = new Tree[0];
    /**
     * Master list of planted trees, changed only inside plant while holding its own monitor.
     * Duplicates are kept, so a tree planted twice receives each message twice.
     */
    private static final List<Tree> forest = new ArrayList();
    /**
     * Read without locking by every DelegatingTree loop. plant replaces the whole array rather
     * than changing it, so a loop already running keeps its old snapshot while the volatile write
     * publishes the new one.
     */
    static volatile Tree[] forestAsArray;
    private static final Tree treeOfSouls;

    /* Forwards every call to all planted trees. */
    static class DelegatingTree extends Tree {
        DelegatingTree() {
        }

        @Override
        public void verbose(String message, Object... args) {
            for (Tree tree : forestAsArray) {
                tree.verbose(message, args);
            }
        }

        @Override
        public void verbose(Throwable t) {
            for (Tree tree : forestAsArray) {
                tree.verbose(t);
            }
        }

        @Override
        public void debug(String message, Object... args) {
            for (Tree tree : forestAsArray) {
                tree.debug(message, args);
            }
        }

        @Override
        public void debug(Throwable t) {
            for (Tree tree : forestAsArray) {
                tree.debug(t);
            }
        }

        @Override
        public void info(String message, Object... args) {
            for (Tree tree : forestAsArray) {
                tree.info(message, args);
            }
        }

        @Override
        public void info(Throwable t) {
            for (Tree tree : forestAsArray) {
                tree.info(t);
            }
        }

        @Override
        public void error(String message, Object... args) {
            for (Tree tree : forestAsArray) {
                tree.error(message, args);
            }
        }

        @Override
        public void error(Throwable t, String message, Object... args) {
            for (Tree tree : forestAsArray) {
                tree.error(t, message, args);
            }
        }

        @Override
        public void error(Throwable t) {
            for (Tree tree : forestAsArray) {
                tree.error(t);
            }
        }

        /**
         * Every public Tree entry point is overridden above, so prepareLog never reaches this.
         * Throwing makes an entry point without a forwarding override fail instead of silently
         * dropping the call.
         */
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            throw new AssertionError("Missing override for log method.");
        }
    }

    public static abstract class Tree {
        final ThreadLocal<String> explicitTag = new ThreadLocal();

        protected abstract void log(int priority, String tag, String message, Throwable t);

        /**
         * Returns this thread's pending tag, or null, and clears it so the tag applies to one log
         * call only.
         */
        String popTag() {
            String tag = this.explicitTag.get();
            if (tag != null) {
                this.explicitTag.remove();
            }
            return tag;
        }

        public void verbose(String message, Object... args) {
            prepareLog(2, null, message, args);
        }

        public void verbose(Throwable t) {
            prepareLog(2, t, null, new Object[0]);
        }

        public void debug(String message, Object... args) {
            prepareLog(3, null, message, args);
        }

        public void debug(Throwable t) {
            prepareLog(3, t, null, new Object[0]);
        }

        public void info(String message, Object... args) {
            prepareLog(4, null, message, args);
        }

        public void info(Throwable t) {
            prepareLog(4, t, null, new Object[0]);
        }

        public void error(String message, Object... args) {
            prepareLog(6, null, message, args);
        }

        public void error(Throwable t, String message, Object... args) {
            prepareLog(6, t, message, args);
        }

        public void error(Throwable t) {
            prepareLog(6, t, null, new Object[0]);
        }

        @Deprecated
        protected boolean isLoggable(int priority) {
            return true;
        }

        /**
         * This is the filter prepareLog actually calls, with the tag popped for this call, which
         * may be null.
         */
        protected boolean isLoggable(String tag, int priority) {
            return isLoggable(priority);
        }

        /**
         * For error(e, "id %d", 5) the text is "id 5", a newline, then e's stack trace; for
         * error(e) it is the stack trace alone. An empty message counts as absent, so a call with
         * neither message nor throwable is dropped.
         */
        private void prepareLog(int priority, Throwable t, String message, Object... args) {
            // The tag is popped before the filter, so it is consumed even when the call is then
            // rejected.
            String tag = popTag();
            if (!isLoggable(tag, priority)) {
                return;
            }
            if (message != null && message.length() == 0) {
                message = null;
            }
            if (message == null) {
                if (t == null) {
                    return;
                }
                message = stackTraceToString(t);
            } else {
                // Formatting runs only when arguments exist, so a bare message such as "50% done"
                // reaches log as is instead of being parsed for format specifiers.
                if (args != null && args.length > 0) {
                    message = formatMessage(message, args);
                }
                if (t != null) {
                    message = message + "\n" + stackTraceToString(t);
                }
            }
            log(priority, tag, message, t);
        }

        protected String formatMessage(String message, Object[] args) {
            return String.format(message, args);
        }

        private String stackTraceToString(Throwable t) {
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            t.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }
    }

    public static void verbose(String message, Object... args) {
        treeOfSouls.verbose(message, args);
    }

    public static void verbose(Throwable t) {
        treeOfSouls.verbose(t);
    }

    public static void debug(String message, Object... args) {
        treeOfSouls.debug(message, args);
    }

    public static void debug(Throwable t) {
        treeOfSouls.debug(t);
    }

    public static void info(String message, Object... args) {
        treeOfSouls.info(message, args);
    }

    public static void info(Throwable t) {
        treeOfSouls.info(t);
    }

    public static void error(String message, Object... args) {
        treeOfSouls.error(message, args);
    }

    public static void error(Throwable t, String message, Object... args) {
        treeOfSouls.error(t, message, args);
    }

    public static void error(Throwable t) {
        treeOfSouls.error(t);
    }

    /**
     * Rejects null and the delegating tree itself, whose forwarding would call back into itself
     * without end. The list change and array rebuild happen together under the lock, so two
     * concurrent plants cannot publish a snapshot missing either tree.
     */
    public static void plant(Tree tree) {
        if (tree == null) {
            throw new NullPointerException("tree == null");
        } else if (tree == treeOfSouls) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        } else {
            synchronized (forest) {
                forest.add(tree);
                forestAsArray = forest.toArray(new Tree[forest.size()]);
            }
        }
    }

    static {
        // Runs after the field initializers above, so forestAsArray is non-null before any static
        // log call can reach the delegation loops.
        Tree[] treeArr = EMPTY_TREES;
        forestAsArray = treeArr;
        treeOfSouls = new DelegatingTree();
    }
}
