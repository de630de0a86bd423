package io.evdezo.pebbletracesdk.codepatch;

/**
 * Unboxes what a patch returns into the patched method's primitive return type. A patch that
 * sets no return value gives null, which becomes the type's default.
 */
public class Conversions {

    public static int intValue(Object value) {
        return value == null ? 0 : ((Number) value).intValue();
    }

    public static long longValue(Object value) {
        return value == null ? 0L : ((Number) value).longValue();
    }

    public static float floatValue(Object value) {
        return value == null ? 0f : ((Number) value).floatValue();
    }

    public static double doubleValue(Object value) {
        return value == null ? 0d : ((Number) value).doubleValue();
    }

    public static boolean booleanValue(Object value) {
        return value != null && (Boolean) value;
    }
}
