/*
 * Turns a Chapter into a Single of ChapterDetailsResModel by asking AppRepository for the
 * chapter's details. execute is the untyped UseCase entry: it casts its argument to Chapter and
 * calls fetchStats. fetchStats null-checks the chapter and delegates to getChapterDetails. Both
 * methods first look up a patch under the name "a", told apart only by the parameter class passed.
 */
package ixvirio.togyah.app.v3.domain.usecase;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.chapterdata.Chapter;
import ixvirio.togyah.app.v3.domain.chapterdata.ChapterDetailsResModel;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class FetchStatsUseCase implements UseCase {
    private final AppRepository appRepo;

    public FetchStatsUseCase(AppRepository appRepo) {
        Intrinsics.checkParameterIsNotNull(appRepo, "appRepo");
        this.appRepo = appRepo;
    }

    public Single<ChapterDetailsResModel> fetchStats(Chapter params) {
        Patch patch = EvdezoCrashReporter.getPatch(FetchStatsUseCase.class, "a", Chapter.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(
                patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{
                params}).toPatchJoinPoint());
        }
        // The null check runs after the patch lookup, so a patch receives params even when it is
        // null.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.appRepo.getChapterDetails(params);
    }

    @Override
    public Single execute(Object params) {
        Patch patch = EvdezoCrashReporter.getPatch(FetchStatsUseCase.class, "a", Object.class);
        // A non-Chapter argument makes the cast throw ClassCastException. Null passes the cast and
        // is then rejected by fetchStats.
        return patch != null && !patch.callSuper() ? (Single) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(
            patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{
            params}).toPatchJoinPoint()) : fetchStats((Chapter) params);
    }
}
