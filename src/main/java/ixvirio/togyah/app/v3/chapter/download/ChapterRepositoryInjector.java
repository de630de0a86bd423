/*
 * Sets the FetchStatsUseCase on an already built ChapterViewModel by writing its
 * getChapterDetailsUseCase field directly. A patch looked up under name "a" and both parameter
 * types can take over the call, with the class object as its target.
 */
package ixvirio.togyah.app.v3.chapter.download;

import ixvirio.togyah.app.v3.domain.usecase.FetchStatsUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ChapterRepositoryInjector {
    public static void injectRepository(ChapterViewModel instance, FetchStatsUseCase repository) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterRepositoryInjector.class, "a", ChapterViewModel.class, FetchStatsUseCase.class);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {instance, repository};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterRepositoryInjector.class).setArguments(args).toPatchJoinPoint());
            return;
        }
        // There is no null check here. A null repository is stored as it is, and a null instance
        // throws NullPointerException.
        instance.getChapterDetailsUseCase = repository;
    }
}
