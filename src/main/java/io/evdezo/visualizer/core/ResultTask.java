package io.evdezo.visualizer.core;

/**
 * A piece of work that a Scheduler runs and whose result it hands back.
 */
public interface ResultTask<V> {
    V call();
}
