/*
 * The names double as JSON keys in a view's event tag, read through name().
 */
package io.evdezo.visualizer.inspector.attribute.listener;

public enum EventType {
    onClick,
    onView
}
