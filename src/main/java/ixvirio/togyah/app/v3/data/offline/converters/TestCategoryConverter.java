/*
 * Maps TestSeriesStatus constants to their names and back, and null passes through as null in both
 * directions. Each static overload first asks EvdezoCrashReporter for a patch keyed by this class,
 * the name "a" and its parameter type, so either direction can be replaced on its own. Without a
 * patch, name() and valueOf are exact inverses for every constant. INSTANCE holds no state.
 */
package ixvirio.togyah.app.v3.data.offline.converters;

import ixvirio.togyah.app.v3.data.tests.models.TestSeriesStatus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class TestCategoryConverter {

    /**
     * Built once in the static initializer, and the private constructor prevents any other
     * instance.
     */
    public static final TestCategoryConverter INSTANCE;

    private TestCategoryConverter() {
    }

    static {
        TestCategoryConverter instance = new TestCategoryConverter();
        INSTANCE = instance;
    }

    public static final TestSeriesStatus a(String name) {
        // A registered Evdezo patch replaces the method body unless it asks for the original.
        Patch patch = EvdezoCrashReporter.getPatch(TestCategoryConverter.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestCategoryConverter.class);
            Object[] arguments = new Object[]{name};
            PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
            return (TestSeriesStatus)patch.apply(joinPoint);
        }

        // valueOf needs the exact constant name, case included, so any other non-null string makes
        // it throw IllegalArgumentException.
        return name != null ? TestSeriesStatus.valueOf(name) : null;
    }

    public static final String a(TestSeriesStatus status) {
        Patch patch = EvdezoCrashReporter.getPatch(TestCategoryConverter.class, "a", TestSeriesStatus.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestCategoryConverter.class);
            Object[] arguments = new Object[]{status};
            PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
            // The patch's result is cast back to String, so a patch that yields another type fails
            // here with ClassCastException.
            return (String)patch.apply(joinPoint);
        }

        String name;
        if (status != null) {
            name = status.name();
        } else {
            name = null;
        }

        return name;
    }
}
