/*
 * Fetches the video details for one chapter as an RxJava Single by handing the chapter to
 * AppRepository.getReviseVideos. The untyped execute from UseCase casts its argument to Chapter
 * and calls the typed overload. Each of these first checks EvdezoCrashReporter for a patch that
 * replaces its body.
 */
package ixvirio.togyah.app.v3.domain.video.chapter;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.chapterdata.Chapter;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;
import ixvirio.togyah.app.v3.domain.video.models.VideoDetails2;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.UseCase;

/**
 * A use case to fetch Videos for the passed [Chapter] object
 * */
@EvdezoInclude
public final class GetChapterVideoUseCase implements UseCase {

    private final AppRepository repository;

    public GetChapterVideoUseCase(AppRepository appRepo) {
        // Rejects a null repository up front, so repository is non-null in every later call.
        Intrinsics.checkParameterIsNotNull(appRepo, "appRepo");
        this.repository = appRepo;
    }


    @Override
    public Single execute(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(GetChapterVideoUseCase.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{obj}).toPatchJoinPoint());
        }
        // A non-Chapter argument fails here with ClassCastException; null passes the cast and
        // reaches the check in the typed overload.
        return execute((Chapter) obj);
    }

    public Single<VideoDetails2> execute(Chapter chapter) {
        Patch patch = EvdezoCrashReporter.getPatch(GetChapterVideoUseCase.class, "a", Chapter.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{chapter}).toPatchJoinPoint());
        }
        // Runs after the patch lookup, so a replacing patch also receives null chapters; otherwise
        // a null chapter throws before the repository is called.
        Intrinsics.checkParameterIsNotNull(chapter, "chatper");
        return repository.getReviseVideos(chapter);
    }
}
