/*
 * Converts ScreenState values to and from their constant names so they can be stored in a text
 * column. ScreenTrackerDaoImpl calls both static methods, and INSTANCE is the only object the
 * private constructor allows.
 */
package drarorex.library.data.db.converters;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.data.db.entities.ScreenState;

public final class ScreenStateConverter {
    public static final ScreenStateConverter INSTANCE;

    private ScreenStateConverter() {
    }

    public static final ScreenState stateFromName(String name) {
        // Null gives null; a name that matches no constant makes valueOf throw.
        return name != null ? ScreenState.valueOf(name) : null;
    }

    public static final String stateToName(ScreenState state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        return state.name();
    }

    static {
        ScreenStateConverter instance = new ScreenStateConverter();
        INSTANCE = instance;
    }
}
