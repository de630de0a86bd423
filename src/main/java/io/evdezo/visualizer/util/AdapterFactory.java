package io.evdezo.visualizer.util;

/**
 * Checks the objects that inspectors and schedulers are built around.
 */
public final class AdapterFactory {

    private AdapterFactory() {
    }

    /**
     * Returns the object itself; a null one throws at once instead of later, on first use.
     */
    public static <T> T checkNotNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }
}
