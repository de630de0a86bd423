/*
 * A Dagger factory that makes a new FetchStatsUseCase on every get call, pulling an AppRepository
 * from the stored provider at that moment. The static create wraps the constructor, and get hands
 * off to createUseCase. Each of the three can be replaced by a patch from EvdezoCrashReporter.
 */
package ixvirio.togyah.app.v3.domain.usecase;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class FetchStatsUseCaseFactory implements Factory {

    private final Provider<AppRepository> appRepoProvider;

    /**
     * There is no null check here; the provider is queried only when a use case is built.
     */
    public FetchStatsUseCaseFactory(Provider<AppRepository> appRepoProvider) {

        this.appRepoProvider = appRepoProvider;
    }

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(FetchStatsUseCaseFactory.class, "a", null);
        return patch != null && !patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(
            patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : createUseCase();
    }

    public FetchStatsUseCase createUseCase() {
        Patch patch = EvdezoCrashReporter.getPatch(FetchStatsUseCaseFactory.class, "b", null);
        // This calls appRepoProvider.get() each time, so whether use cases share one repository
        // depends on that provider.
        return patch != null && !patch.callSuper() ? (FetchStatsUseCase) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(
            patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) :
            new FetchStatsUseCase(this.appRepoProvider.get());
    }

    public static FetchStatsUseCaseFactory create(Provider<AppRepository> appRepoProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(FetchStatsUseCaseFactory.class, "a", Provider.class);
        // This is a static method, so the join point's target is the class object instead of an
        // instance. Its patch name "a" matches get's and differs only by the Provider parameter
        // class.
        return patch != null && !patch.callSuper() ? (FetchStatsUseCaseFactory) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(
            patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FetchStatsUseCaseFactory.class).setArguments(new Object[]{
            appRepoProvider}).toPatchJoinPoint()) : new FetchStatsUseCaseFactory(appRepoProvider);
    }
}
