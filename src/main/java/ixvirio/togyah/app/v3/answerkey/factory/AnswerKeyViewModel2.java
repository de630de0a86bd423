/*
 * Holds the Bundle an answer-key screen was opened with and reads test details out of it.
 * setDataBundle() must run before the readers for them to see any data. Until then isBundleTest()
 * is false, getDataBundle() returns an empty Bundle and getChildTests() returns an empty list.
 * Each method first checks for a crash-reporter patch and, if one applies, returns its result
 * instead.
 */
package ixvirio.togyah.app.v3.answerkey.factory;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.tests.models.SubTestData;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import drarorex.library.navigation.SchedulerProvider;

@EvdezoInclude
public final class AnswerKeyViewModel2 extends SchedulerViewModel {
    private final SchedulerProvider schedulerProvider;
    /**
     * Null until setDataBundle() is called; every reader treats null as no data rather than
     * failing.
     */
    private Bundle dataBundle;

    public AnswerKeyViewModel2(SchedulerProvider schedulerProvider) {
        // Java requires the super call first, so a null scheduler reaches the base class before
        // the null check below throws.
        super(schedulerProvider);
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        this.schedulerProvider = schedulerProvider;
    }

    public final void setDataBundle(Bundle bundle) {
        // A Evdezo hot patch may replace the body of this method.
        Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel2.class, "a", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bundle})
                    .toPatchJoinPoint());
            return;
        }
        this.dataBundle = bundle;
    }

    public final boolean isBundleTest() {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel2.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // True only when all three hold: a bundle is set, it has the key, and the stored boolean
        // is true; a bundle with is_bundle_test=false gives false, as does no bundle at all.
        return dataBundle != null && dataBundle.containsKey("is_bundle_test") && dataBundle.getBoolean("is_bundle_test");
    }

    public final Bundle getDataBundle() {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel2.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Bundle) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The empty Bundle is not stored, so each call without data returns a new one and values
        // put into it are not kept.
        return dataBundle != null ? dataBundle : new Bundle();
    }

    public final ArrayList<SubTestData> getChildTests() {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyViewModel2.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Starts empty so that a missing bundle or a missing key yields an empty list rather than
        // null.
        ArrayList<SubTestData> childTests = new ArrayList<>();
        Bundle bundle = dataBundle;
        if (bundle != null && bundle.containsKey("child_test_list")) {
            Bundle bundle2 = dataBundle;
            if (bundle2 == null) {
                Intrinsics.throwNpe();
            }
            childTests = bundle2.getParcelableArrayList("child_test_list");
            // If the key is present but maps to null, this check throws instead of letting null be
            // returned.
            Intrinsics.checkExpressionValueIsNotNull((Object) childTests, "dataBundle!!.getParcelab\u2026rrayList(CHILD_TEST_LIST)");
        }
        return childTests;
    }
}
