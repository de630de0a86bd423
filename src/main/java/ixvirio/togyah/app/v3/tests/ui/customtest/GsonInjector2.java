/*
 * Sets the Gson instance on a TestQuestionFragment by writing it straight into the fragment's gson
 * field, unless a runtime patch from EvdezoCrashReporter takes over the call.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest;

import com.google.gson.Gson;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * A Java class to inject gson dependency for {@link TestQuestionFragment}
 */
@EvdezoInclude
public final class GsonInjector2 {

    public static void injectGson(TestQuestionFragment instance, Gson gson) {
        Patch patch = EvdezoCrashReporter.getPatch(GsonInjector2.class, "a", TestQuestionFragment.class, Gson.class);
        // If a patch is registered and does not ask to call through, it gets the fragment and the
        // Gson as arguments, and the field is left untouched.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GsonInjector2.class).setArguments(new Object[]{instance, gson}).toPatchJoinPoint());
            return;
        }
        instance.gson = gson;
    }
}
