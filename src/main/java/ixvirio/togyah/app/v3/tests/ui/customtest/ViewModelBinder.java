/*
 * A static setter stores an ImageLoader into a TestSeriesFragment's glide field so it can be
 * supplied from outside the fragment. When EvdezoCrashReporter returns a patch that does not call
 * super, the patch receives the fragment and loader instead and the field is left untouched.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.ImageLoader;

@EvdezoInclude()
public final class ViewModelBinder {
    public static void bindData(TestSeriesFragment fragment, ImageLoader glide) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewModelBinder.class, "a", new Class[]{TestSeriesFragment.class, ImageLoader.class});
        if (patch == null || patch.callSuper()) {
            fragment.glide = glide;
            return;
        }
        Object patch2 = patch
                .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ViewModelBinder.class).setArguments(new Object[]{fragment, glide}).toPatchJoinPoint());
    }
}
