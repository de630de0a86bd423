package io.evdezo.visualizer.common;

/**
 * Receives the objects that a traversal hands on, one call each.
 */
public interface Callback<T> {
    void accept(T item);
}
