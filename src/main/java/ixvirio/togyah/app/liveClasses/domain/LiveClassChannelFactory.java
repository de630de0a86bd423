/*
 * Dagger factory that builds a LiveClassInfoUseCase from a repository provider and a mapper
 * provider. The static a creates the factory, and get forwards to b. b constructs a new use case
 * on every call, taking the repository and mapper from the providers at that moment. Each method
 * first asks EvdezoCrashReporter for a Patch registered under this class, a key name and parameter
 * types. When a patch exists and callSuper() is false, the method returns the patch's result
 * instead of running its body.
 */
package ixvirio.togyah.app.liveClasses.domain;

import ixvirio.togyah.app.liveClasses.repo.LiveClassesRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class LiveClassChannelFactory implements dagger.internal.Factory {
    /**
     * Both fields are held as providers rather than instances, and b() calls get() on each one per
     * use case. What b() receives therefore depends on the scoping of each provider.
     */
    private final javax.inject.Provider<LiveClassesRepository> repoProvider;
    private final javax.inject.Provider<LiveClassChannelMapper> mapperProvider;

    @Override
    public Object get() {
        // The patch key is the literal "a" with no parameter types, not the Java name get. The
        // static a uses the same literal with two Provider types, so only the type list tells the
        // two keys apart. Changing a signature does not update these literals.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public LiveClassChannelFactory(javax.inject.Provider<LiveClassesRepository> repoProvider, javax.inject.Provider<LiveClassChannelMapper> mapperProvider) {
        this.repoProvider = repoProvider;
        this.mapperProvider = mapperProvider;
    }

    public LiveClassInfoUseCase b() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveClassInfoUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A new use case is built on every call. Nothing is cached here.
        return new LiveClassInfoUseCase(this.repoProvider.get(), this.mapperProvider.get());
    }

    public static LiveClassChannelFactory a(javax.inject.Provider<LiveClassesRepository> repoProvider, javax.inject.Provider<LiveClassChannelMapper> mapperProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelFactory.class, "a", javax.inject.Provider.class, javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (LiveClassChannelFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveClassChannelFactory.class).setArguments(new Object[]{repoProvider, mapperProvider}).toPatchJoinPoint());
        }
        return new LiveClassChannelFactory(repoProvider, mapperProvider);
    }
}
