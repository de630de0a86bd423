/*
 * Fills the two injectable fields of an already constructed ChapterStoriesViewModel, the rating
 * interactor and the Gson instance, by writing them directly. Both methods look up patches under
 * the same name "a" with ChapterStoriesViewModel first, so only the second parameter type,
 * ApiStoryRatingInteractor or Gson, keeps their keys apart.
 */
package ixvirio.togyah.app.v3.chapter.download;

import com.google.gson.Gson;

import ixvirio.togyah.app.v3.domain.story.usecase.ApiStoryRatingInteractor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ChapterStoriesInjector {
    public static void injectUseCase(ChapterStoriesViewModel instance, ApiStoryRatingInteractor useCase) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesInjector.class, "a", ChapterStoriesViewModel.class, ApiStoryRatingInteractor.class);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {instance, useCase};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterStoriesInjector.class).setArguments(args).toPatchJoinPoint());
            return;
        }
        // loadChapterStories dereferences this field without a check, so it must be set before any
        // load starts.
        instance.getChapterStoriesUseCase = useCase;
    }

    public static void injectGson(ChapterStoriesViewModel instance, Gson gson) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesInjector.class, "a", ChapterStoriesViewModel.class, Gson.class);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {instance, gson};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterStoriesInjector.class).setArguments(args).toPatchJoinPoint());
            return;
        }
        // showHttpError parses error bodies with this instance, so it must be set before an HTTP
        // failure is handled.
        instance.gson = gson;
    }
}
