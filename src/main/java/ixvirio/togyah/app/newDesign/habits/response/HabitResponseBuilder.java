/*
 * Merges three single-task models and a progress model into one HabitResModel, using the shared
 * INSTANCE since the constructor is private. The progress totals and weekly list are copied by
 * reference. The three tasks are gathered into a fixed-order list.
 */
package ixvirio.togyah.app.newDesign.habits.response;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.habits.model.HabitChallengeModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitGoalModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitProgressModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitQuestionModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitResModel;
import ixvirio.togyah.app.newDesign.habits.model.HabitTaskModel;
import ixvirio.togyah.app.newDesign.habits.model.TimeSpentEntry;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Arrays;
import java.util.List;

@EvdezoInclude
public final class HabitResponseBuilder {
    public static final HabitResponseBuilder INSTANCE = new HabitResponseBuilder();

    private HabitResponseBuilder() {
    }

    public final HabitResModel buildResponse(HabitQuestionModel habitQuestionModel, HabitChallengeModel habitChallengeModel, HabitGoalModel habitGoalModel, HabitProgressModel habitProgressModel) {
        // A patch found for these four parameter types that does not ask for the super call
        // produces the whole result. In that case the null checks below are skipped.
        Patch patch = EvdezoCrashReporter.getPatch(HabitResponseBuilder.class, "a", HabitQuestionModel.class, HabitChallengeModel.class, HabitGoalModel.class, HabitProgressModel.class);
        if (patch != null && !patch.callSuper()) {
            return (HabitResModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{habitQuestionModel, habitChallengeModel, habitGoalModel, habitProgressModel}).toPatchJoinPoint());
        }
        // Each argument must be non-null. A null throws, naming that argument, before any getter
        // is called.
        Intrinsics.checkParameterIsNotNull(habitQuestionModel, "questionModel");
        Intrinsics.checkParameterIsNotNull(habitChallengeModel, "challengeModel");
        Intrinsics.checkParameterIsNotNull(habitGoalModel, "goalModel");
        Intrinsics.checkParameterIsNotNull(habitProgressModel, "progressModel");
        int timeSpent = habitProgressModel.a();
        int targetTime = habitProgressModel.b();
        // The order is fixed as question, challenge, goal. Arrays.asList returns a fixed-size
        // list, so add or remove on recommendedTasks throws UnsupportedOperationException. An
        // entry is null whenever that model's a() returns null.
        List<HabitTaskModel> recommendedTasks = Arrays.asList(new HabitTaskModel[]{habitQuestionModel.a(), habitChallengeModel.a(), habitGoalModel.a()});
        Intrinsics.checkExpressionValueIsNotNull(recommendedTasks, "Arrays.asList(questionMo\u2026hallenge, goalModel.goal)");
        List<TimeSpentEntry> weeklyTimeSpent = habitProgressModel.c();
        // weeklyTimeSpent is passed on unchanged, so a null list from the progress model makes the
        // HabitResModel constructor throw.
        return new HabitResModel(timeSpent, targetTime, recommendedTasks, weeklyTimeSpent);
    }
}
