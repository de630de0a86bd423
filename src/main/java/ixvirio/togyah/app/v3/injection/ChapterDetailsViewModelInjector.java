/*
 * Assigns a FetchStatsUseCase to a GoalViewModel after the view model is built, which gives
 * loadChapters the use case it fetches with. ChapterDetailsViewModelFactory.create calls it right
 * after constructing the view model.
 */
package ixvirio.togyah.app.v3.injection;

import ixvirio.togyah.app.v3.goal.viewmodel.GoalViewModel;
import ixvirio.togyah.app.v3.domain.usecase.FetchStatsUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Writes the FetchStatsUseCase into GoalViewModel's public chapterDetailsUseCase field
 * after construction.
 */
@EvdezoInclude
public final class ChapterDetailsViewModelInjector {

    public static void injectUseCase(GoalViewModel instance, FetchStatsUseCase getChapterDetailsUseCase) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDetailsViewModelInjector.class, "a", GoalViewModel.class, FetchStatsUseCase.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( ChapterDetailsViewModelInjector.class ).setArguments( new Object[]{instance, getChapterDetailsUseCase} ).toPatchJoinPoint());
            return;
        }
        // Plain field write with no null check; a null argument makes a later loadChapters throw
        // once both slugs are present.
        instance.chapterDetailsUseCase = getChapterDetailsUseCase;
    }
}
