// Stand-in for Firebase JobDispatcher's RetryStrategy (com.firebase:firebase-jobdispatcher).
package com.firebase.jobdispatcher;

public final class RetryStrategy {

    /**
     * Neither constant carries a policy or backoff here; JobDispatcher's hold their exponential or
     * linear policy and backoff times.
     */
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy();
    public static final RetryStrategy DEFAULT_LINEAR = new RetryStrategy();

    private RetryStrategy() {
    }
}
