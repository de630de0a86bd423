// Stand-in for Firebase JobDispatcher's JobTrigger (com.firebase:firebase-jobdispatcher).
package com.firebase.jobdispatcher;

public class JobTrigger {

    JobTrigger() {
    }

    /**
     * Stores its window with no getters, unlike JobDispatcher's, which exposes getWindowStart and
     * getWindowEnd.
     */
    public static final class ExecutionWindowTrigger extends JobTrigger {
        private final int windowStart;
        private final int windowEnd;

        ExecutionWindowTrigger(int windowStart, int windowEnd) {
            this.windowStart = windowStart;
            this.windowEnd = windowEnd;
        }
    }
}
