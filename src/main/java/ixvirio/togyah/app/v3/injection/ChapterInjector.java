/*
 * Sets a LandingInteractor on a GoalItemViewModel after the view model exists;
 * ChapterSectionsFactory.create calls it last, after the six ChapterStateAssigner injections.
 */
package ixvirio.togyah.app.v3.injection;

import ixvirio.togyah.app.v3.goal.viewmodel.GoalItemViewModel;
import ixvirio.togyah.app.v3.domain.landing.interactor.LandingInteractor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Assigns the LandingInteractor into GoalItemViewModel after construction. This needs
 * goalDetailsUseCase to stay reachable from this package.
 */
@EvdezoInclude
public final class ChapterInjector {

    public static void injectCourse(GoalItemViewModel instance, LandingInteractor courseSelector) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterInjector.class, "a", GoalItemViewModel.class, LandingInteractor.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( ChapterInjector.class ).setArguments( new Object[]{instance, courseSelector} ).toPatchJoinPoint());
            return;
        }
        // Assigns without a null check and overwrites any earlier value, so calling it twice keeps
        // the second interactor.
        instance.getGoalDetailsUseCase = courseSelector;
    }
}
