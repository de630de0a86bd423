package io.evdezo.pebbletracesdk.data;

/**
 * The node id that a config key is stored under: the key without surrounding blanks.
 */
public class NameEncoder {

    public static String encode(String key) {
        return key == null ? null : key.trim();
    }
}
