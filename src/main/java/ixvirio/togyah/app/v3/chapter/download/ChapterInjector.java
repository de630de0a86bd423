/*
 * Writes the chapter video use case and Gson into a ChapterVideosViewModel for
 * ChapterFactory.createChapter, which calls both setters after the other six dependencies are in
 * place.
 */
package ixvirio.togyah.app.v3.chapter.download;

import com.google.gson.Gson;

import ixvirio.togyah.app.v3.domain.video.chapter.GetChapterVideoUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Static setters that write ChapterVideosViewModel fields directly, so those fields must stay visible to
 * this package. Values are stored as given, with no null check.
 */
@EvdezoInclude
public final class ChapterInjector {
    /**
     * Despite its name, this stores the GetChapterVideoUseCase in the field
     * getChapterVideosUseCase, and each call overwrites any earlier value.
     */
    public static void setVideoModel(ChapterVideosViewModel instance,
            GetChapterVideoUseCase videoModel) {
        // Both setters share patch key "a"; the second parameter type decides which one a patch
        // hits, GetChapterVideoUseCase here and Gson below.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterInjector.class, "a", ChapterVideosViewModel.class, GetChapterVideoUseCase.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ChapterInjector.class)
                    .setArguments(new Object[]{instance, videoModel}).toPatchJoinPoint());
        } else {
            instance.getChapterVideosUseCase = videoModel;
        }
    }

    /**
     * Overwrites instance.gson with the given Gson; a null instance fails with a
     * NullPointerException at the write.
     */
    public static void setGson(ChapterVideosViewModel instance, Gson gson) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterInjector.class, "a", ChapterVideosViewModel.class, Gson.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ChapterInjector.class)
                    .setArguments(new Object[]{instance, gson}).toPatchJoinPoint());
        } else {
            instance.gson = gson;
        }
    }
}
