/*
 * Static setters that store an IconUrls provider and an ImageLoader into a
 * ChapterChooserFragment's fields, so code outside the fragment can supply them. Each first asks
 * EvdezoCrashReporter for a patch. When there is none or callSuper() is true, the field is
 * assigned directly. Otherwise the patch is applied with this class as target and both arguments.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;

@EvdezoInclude()
public final class TestToolStateBinder {
    public static final void setState(ChapterChooserFragment fragment, IconUrls remoteIcons) {
        // Both setters look up key "a" and differ only in the parameter types passed with it.
        Patch patch = EvdezoCrashReporter.getPatch(TestToolStateBinder.class, "a", new Class[]{ChapterChooserFragment.class, IconUrls.class});
        if (patch == null || patch.callSuper()) {
            // Overwrites any provider already set; passing null clears the field.
            fragment.remoteIconProvider = remoteIcons;
        } else {
            Object patch2 = patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestToolStateBinder.class).setArguments(new Object[]{fragment, remoteIcons}).toPatchJoinPoint());
        }
    }

    public static final void setData(ChapterChooserFragment fragment, ImageLoader glide) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolStateBinder.class, "a", new Class[]{ChapterChooserFragment.class, ImageLoader.class});
        if (patch == null || patch.callSuper()) {
            // Overwrites any loader already set; passing null clears the field.
            fragment.glideDelegate = glide;
        } else {
            Object patch2 = patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestToolStateBinder.class).setArguments(new Object[]{fragment, glide}).toPatchJoinPoint());
        }
    }
}
