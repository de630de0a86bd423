/*
 * Static setters that store an IconUrls and an ImageLoader directly into fields of a
 * CustomTestFragment in the same package, each first letting an EvdezoCrashReporter patch replace
 * the assignment.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;

/**
 * Each setter first asks EvdezoCrashReporter for a patch keyed by class, method name and parameter
 * types. If a patch exists and its callSuper() is false, the patch runs instead of the assignment.
 */
@EvdezoInclude
public final class TestStateSetters {

    public static void setStatus(CustomTestFragment viewModel, IconUrls status) {
        {
            // Both setters use the same patch key and are told apart only by their parameter
            // types: CustomTestFragment with IconUrls, or CustomTestFragment with ImageLoader.
            Patch patch = EvdezoCrashReporter.getPatch(TestStateSetters.class, "a", CustomTestFragment.class, IconUrls.class);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestStateSetters.class).setArguments(new Object[]{viewModel, status}).toPatchJoinPoint()));
                    return;
                }
            }
        }
        // Direct field write; a null fragment throws NullPointerException here, while a null
        // status is stored as given.
        viewModel.remoteIconProvider = status;
    }

    public static void setCallback(CustomTestFragment viewModel, ImageLoader callback) {
        {
            Patch patch = EvdezoCrashReporter.getPatch(TestStateSetters.class, "a", CustomTestFragment.class, ImageLoader.class);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestStateSetters.class).setArguments(new Object[]{viewModel, callback}).toPatchJoinPoint()));
                    return;
                }
            }
        }
        // Same direct field write as setStatus, here storing the ImageLoader.
        viewModel.glideDelegate = callback;
    }

}
