package drarorex.library.analytics3;

public final class AnalyticsHolder {

    public static final class Companion {


        /**
         * Every caller gets the same WebEngage-backed tracker instance.
         */
        public final AnalyticsTracker getTracker() {
            return WebEngageTracker.Companion.getTracker();
        }

        private Companion() {
        }
    }

    public static final Companion companion = new Companion();
}
