/*
 * Assigns the two public image helpers of ChapterDurationFragment from outside the class; until
 * they run, the fragment's b() and c() throw when read.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class DurationFragmentInjector {
    /**
     * Both setters share the key "a" and are patched apart only by their parameter types; the
     * target is the class, as for any static method here.
     */
    public static void a(ChapterDurationFragment fragment, IconUrls iconUrls) {
        Patch patch = EvdezoCrashReporter.getPatch(DurationFragmentInjector.class, "a", new Class[]{ChapterDurationFragment.class, IconUrls.class});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DurationFragmentInjector.class).setArguments(new Object[]{fragment, iconUrls}).toPatchJoinPoint());
        } else {
            // Plain assignment; a null value is stored and only fails later, when b() reads it.
            fragment.remoteIconProvider = iconUrls;
        }
    }

    public static void a(ChapterDurationFragment fragment, ImageLoader imageLoader) {
        Patch patch = EvdezoCrashReporter.getPatch(DurationFragmentInjector.class, "a", new Class[]{ChapterDurationFragment.class, ImageLoader.class});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DurationFragmentInjector.class).setArguments(new Object[]{fragment, imageLoader}).toPatchJoinPoint());
        } else {
            // Same as the icon setter, for the loader that c() returns.
            fragment.glideDelegate = imageLoader;
        }
    }
}
