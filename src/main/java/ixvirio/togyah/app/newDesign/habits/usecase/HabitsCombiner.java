/*
 * Merges the four habit parts (question, challenge, goal, progress) into one HabitResModel and
 * serves as the zip function in LoadAllHabits. The RxJava-facing apply takes untyped arguments,
 * casts them in a fixed order and forwards them to the typed a. That method rejects nulls and
 * hands the building to HabitResponseBuilder. Either method can be replaced by a crash-reporter
 * patch looked up by class, name and parameter types. The class holds no state, so one shared
 * INSTANCE serves every caller.
 */
package ixvirio.togyah.app.newDesign.habits.usecase;

import ixvirio.togyah.app.newDesign.habits.model.HabitChallengeModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitGoalModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitProgressModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitQuestionModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitResModel;
import ixvirio.togyah.app.newDesign.habits.response.HabitResponseBuilder;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function4;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class HabitsCombiner<T1, T2, T3, T4, R> implements Function4 {
    public static final HabitsCombiner INSTANCE = new HabitsCombiner<>();

    @Override
    public Object apply(Object t1, Object t2, Object t3, Object t4) {
        Patch patch = EvdezoCrashReporter.getPatch(HabitsCombiner.class, "a", Object.class, Object.class, Object.class,
                Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{t1, t2, t3, t4}).toPatchJoinPoint());
        }
        // The argument order is the contract with Single.zip: t1 must be the question and t4 the
        // progress, otherwise a cast throws ClassCastException.
        return a((HabitQuestionModel) t1, (HabitChallengeModel) t2, (HabitGoalModel) t3, (HabitProgressModel) t4);
    }

    public final HabitResModel a(HabitQuestionModel habitQuestionModel, HabitChallengeModel habitChallengeModel, HabitGoalModel habitGoalModel, HabitProgressModel habitProgressModel) {
        Patch patch = EvdezoCrashReporter.getPatch(HabitsCombiner.class, "a", HabitQuestionModel.class,
                HabitChallengeModel.class, HabitGoalModel.class, HabitProgressModel.class);
        if (patch != null && !patch.callSuper()) {
            return (HabitResModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{habitQuestionModel, habitChallengeModel, habitGoalModel, habitProgressModel})
                    .toPatchJoinPoint());
        }
        // These null checks run only after the patch branch, so a patch receives its arguments
        // unchecked. A null here throws, reporting it under the names t1 to t4.
        Intrinsics.checkParameterIsNotNull(habitQuestionModel, "t1");
        Intrinsics.checkParameterIsNotNull(habitChallengeModel, "t2");
        Intrinsics.checkParameterIsNotNull(habitGoalModel, "t3");
        Intrinsics.checkParameterIsNotNull(habitProgressModel, "t4");
        return HabitResponseBuilder.INSTANCE.buildResponse(habitQuestionModel, habitChallengeModel, habitGoalModel, habitProgressModel);
    }
}
