/*
 * Converts TestSeriesType constants to and from their declared names, and returns null for null
 * input either way. Before the built-in conversion runs, each overload checks EvdezoCrashReporter
 * for a patch registered under this class, "a" and its parameter type. If that patch replaces the
 * body, it receives the argument and supplies the result. Names come from name(), which valueOf
 * accepts back unchanged.
 */
package ixvirio.togyah.app.v3.data.offline.converters;

import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class TestTypeConverter {

    /**
     * Stateless singleton created in the static block, and callers can use the static methods
     * without it.
     */
    public static final TestTypeConverter INSTANCE;

    private TestTypeConverter() {
    }

    static {
        TestTypeConverter instance = new TestTypeConverter();
        INSTANCE = instance;
    }

    public static final TestSeriesType a(String name) {
        // A registered Evdezo patch replaces the method body unless it asks for the original.
        Patch patch = EvdezoCrashReporter.getPatch(TestTypeConverter.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestTypeConverter.class);
            Object[] arguments = new Object[]{name};
            PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
            return (TestSeriesType)patch.apply(joinPoint);
        }

        // Throws IllegalArgumentException for a non-null string that is not exactly one constant's
        // name.
        return name != null ? TestSeriesType.valueOf(name) : null;
    }

    public static final String a(TestSeriesType type) {
        Patch patch = EvdezoCrashReporter.getPatch(TestTypeConverter.class, "a", TestSeriesType.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestTypeConverter.class);
            Object[] arguments = new Object[]{type};
            PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
            return (String)patch.apply(joinPoint);
        }

        // Uses name() and not toString(), so the text stays the declared constant name even if the
        // enum overrides toString.
        String name;
        if (type != null) {
            name = type.name();
        } else {
            name = null;
        }

        return name;
    }
}
