/*
 * Supplies a ChallengeAnimator through ChallengeGameModule for Dagger. An unpatched call runs
 * get(), then b(), which reads the application from its provider and passes it with the module to
 * static a. Static a calls module.b and rejects a null result. Each of these three methods first
 * asks EvdezoCrashReporter for a patch, and a patch that does not ask for the normal body returns
 * its own value instead of the rest of the chain. Nothing is cached, so every unpatched get()
 * reads the provider and calls the module again.
 */
package ixvirio.togyah.app.challengeGame.model.di;

import android.app.Application;

import dagger.internal.Preconditions;

import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ChallengeCacheFactory implements dagger.internal.Factory {

    private final ChallengeGameModule module;
    private final javax.inject.Provider<Application> applicationProvider;

    @Override
    public Object get() {
        // get() is looked up under the name "a" with null parameter types, and its patch result is
        // returned as a plain Object with no cast.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeCacheFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public ChallengeCacheFactory(ChallengeGameModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public ChallengeAnimator b() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeCacheFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast, so a patch that returns anything but a ChallengeAnimator
            // fails here with a ClassCastException.
            return (ChallengeAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return a(module, applicationProvider.get());
    }

    public static ChallengeAnimator a(ChallengeGameModule module, Application context) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeCacheFactory.class, "a", ChallengeGameModule.class,
                Application.class);
        if (patch != null && !patch.callSuper()) {
            return (ChallengeAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ChallengeCacheFactory.class).setArguments(new Object[]{module, context})
                    .toPatchJoinPoint());
        }
        // Dagger's Preconditions throws a NullPointerException carrying this message when module.b
        // returns null.
        return Preconditions.checkNotNull(module.b(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
