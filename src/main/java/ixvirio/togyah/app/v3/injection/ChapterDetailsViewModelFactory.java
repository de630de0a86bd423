/*
 * Supplies GoalViewModel instances on request: get() and create() build a new view model from the
 * Schedulers provider and then pass the FetchStatsUseCase provider's value to
 * ChapterDetailsViewModelInjector. The two providers are stored at construction and read again on
 * every create, so each view model gets whatever they return at that moment. newInstance is the
 * static way to build the factory itself.
 */
package ixvirio.togyah.app.v3.injection;

import ixvirio.togyah.app.v3.goal.viewmodel.GoalViewModel;
import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.usecase.FetchStatsUseCase;
import drarorex.library.navigation.Schedulers;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

/**
 * Builds a GoalViewModel from a Schedulers provider and a FetchStatsUseCase provider.
 * Each public method can be replaced by a Evdezo patch when callSuper() is false.
 */
@EvdezoInclude
public final class ChapterDetailsViewModelFactory implements Factory {
    /**
     * Read on each create; its value becomes the constructor argument of the new GoalViewModel.
     */
    private final Provider<Schedulers> schedulerProvider;

    /**
     * Read on each create; its value is written into the view model's chapterDetailsUseCase field.
     */
    private final Provider<FetchStatsUseCase> fetchStatsUseCaseProvider;

    /**
     * Delegates to create, which runs its own patch lookup, so a patch on either method can
     * replace the result.
     */
    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDetailsViewModelFactory.class, "a", null );
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( this ).setArguments( new Object[0] ).toPatchJoinPoint());
        }
        return create();
    }

    public ChapterDetailsViewModelFactory(Provider<Schedulers> schedulerProvider, Provider<FetchStatsUseCase> fetchStatsUseCaseProvider) {

        this.schedulerProvider = schedulerProvider ;
        this.fetchStatsUseCaseProvider = fetchStatsUseCaseProvider ;
    }

    /**
     * The view model is constructed first and injected afterwards, so loadChapters cannot fetch
     * until injectUseCase has run.
     */
    public GoalViewModel create() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDetailsViewModelFactory.class, "b", null );
        if (patch != null && !patch.callSuper()) {
            return (GoalViewModel) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( this ).setArguments( new Object[0] ).toPatchJoinPoint());
        }
        GoalViewModel chapterDetailsViewModel = new GoalViewModel(schedulerProvider.get());
        ChapterDetailsViewModelInjector.injectUseCase(chapterDetailsViewModel, fetchStatsUseCaseProvider.get());
        return chapterDetailsViewModel;
    }

    public static ChapterDetailsViewModelFactory newInstance(Provider<Schedulers> schedulerProvider, Provider<FetchStatsUseCase> fetchStatsUseCaseProvider) {
        // Static, so the patch target is the class object, and the lookup lists one Provider class
        // per parameter.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDetailsViewModelFactory.class, "a", Provider.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return  (ChapterDetailsViewModelFactory) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( ChapterDetailsViewModelFactory.class ).setArguments( new Object[]{schedulerProvider, fetchStatsUseCaseProvider} ).toPatchJoinPoint());
        }
        return new ChapterDetailsViewModelFactory(schedulerProvider, fetchStatsUseCaseProvider);
    }
}
