/*
 * Supplies the stepper with three steps and a default StepViewModel for each: the subject fragment
 * at position 0, the chapter fragment at 1 and the duration fragment at 2. Each override first
 * asks EvdezoCrashReporter.getPatch for a patch, keyed by this class, a short name and the
 * parameter types. When a patch comes back and its callSuper() is false, the method returns
 * patch.apply's result instead of running its own body.
 */
package ixvirio.togyah.app.newDesign.custom.ui.chaptertest;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class DurationStepperAdapter extends com.stepstone.stepper.adapter.AbstractFragmentStepAdapter {
    @Override
    public com.stepstone.stepper.viewmodel.StepViewModel getViewModel(int position) {
        // Unlike the other methods here, a patch whose callSuper() is true sends this method to
        // the superclass version rather than to the builder below.
        Patch patch = EvdezoCrashReporter.getPatch(DurationStepperAdapter.class, "f", new Class[]{Integer.TYPE});
        if (patch != null) {
            if (!patch.callSuper()) {
                return (com.stepstone.stepper.viewmodel.StepViewModel) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{
                                Integer.valueOf(position)}).toPatchJoinPoint());

            } else {
                return super.getViewModel(position);
            }
        } else {
            // With no patch, every position gets the same model, built from the context alone, so
            // no step gets its own settings here.
            com.stepstone.stepper.viewmodel.StepViewModel viewModel = (new com.stepstone.stepper.viewmodel.StepViewModel.Builder(this.context)).create();
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "builder\n                .create()");
            return viewModel;
        }
    }

    public DurationStepperAdapter(FragmentManager fm, Context context) {
        super(fm, context);
        // super(fm, context) has already run before these checks, so a null argument throws only
        // after the base class has received it.
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public com.stepstone.stepper.Step createStep(int position) {
        // createStep and getCount share the key b; only the parameter types passed tell them
        // apart, one int here and none in getCount.
        Patch patch = EvdezoCrashReporter.getPatch(DurationStepperAdapter.class, "b", new Class[]{Integer.TYPE});
        if (patch != null && !patch.callSuper()) {
            return (com.stepstone.stepper.Step) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{
                            Integer.valueOf(position)})
                    .toPatchJoinPoint());

        } else {
            // These cases must match the 3 returned by getCount: 0 gives the subject step, 1 the
            // chapter step and 2 the duration step.
            switch (position) {
                case 0:
                    return (com.stepstone.stepper.Step) SubjectTestFlowFragment.Companion.create();
                case 1:
                    return (com.stepstone.stepper.Step) ChapterTestFlowFragment.Companion.create();
                case 2:
                    return (com.stepstone.stepper.Step) DurationTestFragment.Companion.create();
                default:
                    // Any other position, such as 3 or -1, throws instead of returning null.
                    throw new IllegalArgumentException("Unsupported position: " + position);
            }
        }
    }

    @Override
    public int getCount() {
        Patch patch = EvdezoCrashReporter.getPatch(DurationStepperAdapter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.
                    intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint()));

        } else {
            return 3;
        }
    }
}
