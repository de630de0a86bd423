package io.evdezo.visualizer.util;

/**
 * Checks on ids and names that come from the server or the host.
 */
public class IdValidator {

    /**
     * True for a non-null id with some non-blank text.
     */
    public static boolean isValid(String id) {
        return id != null && id.trim().length() > 0;
    }
}
