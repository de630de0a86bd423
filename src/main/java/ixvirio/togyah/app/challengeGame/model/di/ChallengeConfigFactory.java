/*
 * Supplies a SoundPlayer through ChallengeGameModule for Dagger. An unpatched get() calls b(),
 * which takes the application from its provider at that moment and hands it with the module to
 * static a. Static a calls module.c and rejects a null result. Each of the three methods checks
 * EvdezoCrashReporter first, and a patch that does not ask for the normal body returns its own
 * value and skips the rest of the chain. The factory stores no result, so each unpatched get()
 * calls module.c again.
 */
package ixvirio.togyah.app.challengeGame.model.di;

import android.app.Application;

import dagger.internal.Preconditions;

import ixvirio.togyah.app.challengeGame.model.SoundPlayer;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ChallengeConfigFactory implements dagger.internal.Factory {

    private final ChallengeGameModule module;
    private final javax.inject.Provider<Application> applicationProvider;

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeConfigFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public ChallengeConfigFactory(ChallengeGameModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public SoundPlayer b() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeConfigFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast, so a patch returning anything but a SoundPlayer fails here
            // with a ClassCastException.
            return (SoundPlayer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return a(module, applicationProvider.get());
    }

    public static SoundPlayer a(ChallengeGameModule module, Application context) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeConfigFactory.class, "a", ChallengeGameModule.class,
                Application.class);
        if (patch != null && !patch.callSuper()) {
            return (SoundPlayer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ChallengeConfigFactory.class).setArguments(new Object[]{module, context})
                    .toPatchJoinPoint());
        }
        // A null from module.c makes Dagger's Preconditions throw a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.c(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
