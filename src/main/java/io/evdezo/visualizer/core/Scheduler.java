package io.evdezo.visualizer.core;

/**
 * Runs work on one thread: execute waits for the result, post and postDelayed queue it.
 */
public interface Scheduler {
    <V> V execute(ResultTask<V> task);

    void quit();

    void post(Runnable command);

    void postDelayed(Runnable command, long delayMillis);
}
