// Stand-in for Firebase JobDispatcher's Trigger (com.firebase:firebase-jobdispatcher).
package com.firebase.jobdispatcher;

public final class Trigger {

    private Trigger() {
    }

    /**
     * Accepts any window, unlike JobDispatcher, which throws IllegalArgumentException for a
     * negative start or for an end before the start.
     */
    public static JobTrigger.ExecutionWindowTrigger executionWindow(int windowStart, int windowEnd) {
        return new JobTrigger.ExecutionWindowTrigger(windowStart, windowEnd);
    }
}
