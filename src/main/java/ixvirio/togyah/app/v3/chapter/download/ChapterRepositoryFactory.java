/*
 * Builds a ChapterViewModel in two steps. First it constructs the view model with a Schedulers
 * instance, then ChapterRepositoryInjector writes a FetchStatsUseCase into it. get() only forwards
 * to createRepository(), while the static create() builds the factory itself from the two
 * providers. Before running its own body, each method looks up a run-time patch under its class, a
 * short name and its parameter types.
 */
package ixvirio.togyah.app.v3.chapter.download;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.usecase.FetchStatsUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.Schedulers;

/**
 * Dagger-style factory that builds a ChapterViewModel from a Schedulers provider and a
 * FetchStatsUseCase provider. Every method first asks EvdezoCrashReporter for a patch. If one
 * exists and does not ask for the original body, the patch runs instead.
 */
@EvdezoInclude
public final class ChapterRepositoryFactory implements Factory {
    private final Provider<Schedulers> schedulerProvider;
    /**
     * Supplies the FetchStatsUseCase that createRepository injects after construction. It is read
     * once on every createRepository call.
     */
    private final Provider<FetchStatsUseCase> repositoryProvider;

    public ChapterRepositoryFactory(Provider<Schedulers> schedulerProvider, Provider<FetchStatsUseCase> repositoryProvider) {
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // The lookup uses the name "a" with no parameter types. create() also uses "a" but passes
        // two Provider types, and that is the only thing that tells the two keys apart.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterRepositoryFactory.class, "a", null);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {};
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        }
        return createRepository();
    }

    public static ChapterRepositoryFactory create(Provider<Schedulers> schedulerProvider, Provider<FetchStatsUseCase> repositoryProvider) {
        // create() is static, so the join point built below has the class object as its target
        // instead of an instance.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterRepositoryFactory.class, "a", Provider.class, Provider.class);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {schedulerProvider, repositoryProvider};
            return (ChapterRepositoryFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterRepositoryFactory.class).setArguments(args).toPatchJoinPoint());
        }
        return new ChapterRepositoryFactory(schedulerProvider, repositoryProvider);
    }

    public ChapterViewModel createRepository() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterRepositoryFactory.class, "b", null);
        //noinspection unchecked
        if (patch != null && !patch.callSuper()) {
            Object[] args = {};
            return (ChapterViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        }
        // Each call reads both providers and constructs a new view model. The use case is set only
        // after construction, so the ChapterViewModel constructor never receives it.
        ChapterViewModel viewModel = new ChapterViewModel(this.schedulerProvider.get());
        ChapterRepositoryInjector.injectRepository(viewModel, this.repositoryProvider.get());
        return viewModel;
    }
}
