/*
 * Gives callers one shared entry point to the analytics tracker. Every getter here, static or on
 * the nested holder, ends in WebEngageTracker's single instance. `companion` and `Companion` refer
 * to the same holder object.
 */
package drarorex.library.analytics3;

public final class AnalyticsHolder {

    public static final class Companion {


        public final AnalyticsTracker getTracker() {
            return WebEngageTracker.Companion.getTracker();
        }

        /**
         * Another name for getTracker, so it returns the same WebEngage-backed singleton.
         */
        public final AnalyticsTracker getInstance() {
            return getTracker();
        }

        private Companion() {
        }
    }

    public static final Companion companion = new Companion();

    /**
     * The same holder under the name that callers of the holder use.
     */
    public static final Companion Companion = companion;

    public static AnalyticsTracker getInstance() {
        return companion.getTracker();
    }

    public static AnalyticsTracker getTracker() {
        return companion.getTracker();
    }
}
