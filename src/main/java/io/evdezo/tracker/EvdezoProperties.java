package io.evdezo.tracker;

import java.util.HashMap;

/**
 * The properties an event is tracked with.
 */
public class EvdezoProperties<K, V> extends HashMap<K, V> {
}
