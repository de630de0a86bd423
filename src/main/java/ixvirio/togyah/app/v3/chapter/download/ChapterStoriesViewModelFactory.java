/*
 * Dagger factory for ChapterStoriesViewModel. get() forwards to createViewModel(), which
 * constructs the view model with Schedulers and then injects the rating interactor and Gson
 * through ChapterStoriesInjector. The static create() builds the factory itself from three
 * providers. Each method checks for a run-time patch first and runs its own body only when none is
 * returned or the patch calls through.
 */
package ixvirio.togyah.app.v3.chapter.download;

import com.google.gson.Gson;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.story.usecase.ApiStoryRatingInteractor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class ChapterStoriesViewModelFactory implements Factory {
    private final Provider<Schedulers> schedulerProvider;
    /**
     * Supplies the ApiStoryRatingInteractor injected into each new view model; it is read once per
     * createViewModel call.
     */
    private final Provider<ApiStoryRatingInteractor> useCaseProvider;
    private final Provider<Gson> gsonProvider;

    public ChapterStoriesViewModelFactory(Provider<Schedulers> schedulerProvider, Provider<ApiStoryRatingInteractor> useCaseProvider, Provider<Gson> gsonProvider) {
        this.schedulerProvider = schedulerProvider;
        this.useCaseProvider = useCaseProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        // create() uses the same name "a"; the two keys differ only by parameter types, none here
        // and three Provider classes there.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesViewModelFactory.class, "a", null);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {};
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        }
        return createViewModel();
    }

    public static ChapterStoriesViewModelFactory create(Provider<Schedulers> schedulerProvider, Provider<ApiStoryRatingInteractor> useCaseProvider, Provider<Gson> gsonProvider) {
        // create() is static, so the join point built below uses the class object as its target.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesViewModelFactory.class, "a", Provider.class, Provider.class, Provider.class);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {schedulerProvider, useCaseProvider, gsonProvider};
            return (ChapterStoriesViewModelFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterStoriesViewModelFactory.class).setArguments(args).toPatchJoinPoint());
        }
        return new ChapterStoriesViewModelFactory(schedulerProvider, useCaseProvider, gsonProvider);
    }

    public ChapterStoriesViewModel createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoriesViewModelFactory.class, "b", null);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {};
            return (ChapterStoriesViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        }
        // The fields are injected after construction, so the view model's constructor never sees
        // the interactor or Gson. Each call reads all three providers again and returns a new view
        // model.
        ChapterStoriesViewModel viewModel = new ChapterStoriesViewModel(this.schedulerProvider.get());
        ChapterStoriesInjector.injectUseCase(viewModel, this.useCaseProvider.get());
        // Gson is injected after the interactor. Both must be in place before loadChapterStories
        // runs or an HTTP error is handled.
        ChapterStoriesInjector.injectGson(viewModel, this.gsonProvider.get());
        return viewModel;
    }
}
