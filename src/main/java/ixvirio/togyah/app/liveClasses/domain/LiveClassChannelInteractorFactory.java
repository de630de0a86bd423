/*
 * Dagger factory for LiveClassChannelInteractor. The static a stores two providers, get forwards
 * to b, and b builds a new interactor from the providers' current values. Each method defers to an
 * EvdezoCrashReporter Patch when one is registered for its key and callSuper() is false.
 */
package ixvirio.togyah.app.liveClasses.domain;

import ixvirio.togyah.app.liveClasses.repo.LiveClassesRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class LiveClassChannelInteractorFactory implements dagger.internal.Factory {
    /**
     * Read on every b() call. The interactor constructor null-checks what these providers return,
     * so a provider that yields null makes b() throw.
     */
    private final javax.inject.Provider<LiveClassesRepository> repoProvider;
    private final javax.inject.Provider<LiveClassChannelMapper> mapperProvider;

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInteractorFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // get's patch key is ("a", no types) and b's is ("b", no types). A patch on get bypasses b
        // for callers that go through the Factory interface. Calling b directly consults only b's
        // own patch.
        return b();
    }

    public LiveClassChannelInteractorFactory(javax.inject.Provider<LiveClassesRepository> repoProvider, javax.inject.Provider<LiveClassChannelMapper> mapperProvider) {
        this.repoProvider = repoProvider;
        this.mapperProvider = mapperProvider;
    }

    public LiveClassChannelInteractor b() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInteractorFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveClassChannelInteractor) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return new LiveClassChannelInteractor(this.repoProvider.get(), this.mapperProvider.get());
    }

    /**
     * Static creation entry point. Its patch target is the class object rather than an instance,
     * because no factory exists yet when it runs.
     */
    public static LiveClassChannelInteractorFactory a(javax.inject.Provider<LiveClassesRepository> repoProvider, javax.inject.Provider<LiveClassChannelMapper> mapperProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelInteractorFactory.class, "a", javax.inject.Provider.class, javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (LiveClassChannelInteractorFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveClassChannelInteractorFactory.class).setArguments(new Object[]{repoProvider, mapperProvider}).toPatchJoinPoint());
        }
        return new LiveClassChannelInteractorFactory(repoProvider, mapperProvider);
    }
}
