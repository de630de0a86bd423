/*
 * Turns AnswerSheetStatus constants into their declared names and names back into constants, and
 * maps null to null both ways. Both static overloads share the name "a" and differ only in
 * parameter type, which is also how each looks up its own EvdezoCrashReporter patch. Without a
 * patch they rely on name() and valueOf, so a round trip returns the same constant. INSTANCE
 * carries no state.
 */
package ixvirio.togyah.app.v3.data.offline.converters;

import ixvirio.togyah.app.v3.data.tests.models.AnswerSheetStatus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class TestModelConverter {

    public static final TestModelConverter INSTANCE;

    private TestModelConverter() {
    }

    static {
        TestModelConverter instance = new TestModelConverter();
        INSTANCE = instance;
    }

    public static final AnswerSheetStatus a(String name) {
        // A registered Evdezo patch replaces the method body unless it asks for the original.
        Patch patch = EvdezoCrashReporter.getPatch(TestModelConverter.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestModelConverter.class);
            // The single argument is wrapped in an array so the patch receives the same input the
            // default body would use.
            Object[] arguments = new Object[]{name};
            PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
            return (AnswerSheetStatus)patch.apply(joinPoint);
        }

        // Unlike the reverse overload, this can fail: a non-null string that matches no constant
        // name exactly makes valueOf throw IllegalArgumentException.
        return name != null ? AnswerSheetStatus.valueOf(name) : null;
    }

    public static final String a(AnswerSheetStatus status) {
        Patch patch = EvdezoCrashReporter.getPatch(TestModelConverter.class, "a", AnswerSheetStatus.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestModelConverter.class);
            Object[] arguments = new Object[]{status};
            PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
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
