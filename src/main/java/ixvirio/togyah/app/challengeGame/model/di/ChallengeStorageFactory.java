/*
 * Supplies GameChatRules through ChallengeGameModule for Dagger. An unpatched get() calls b(),
 * which takes the application from its provider and passes it with the module to the static a that
 * calls module.a(Application) and rejects null. The other static a, whose second parameter is a
 * Provider, only builds a new factory. Each method first checks EvdezoCrashReporter, and a patch
 * that does not ask for the normal body returns its own value instead of the remaining steps.
 */
package ixvirio.togyah.app.challengeGame.model.di;

import android.app.Application;

import dagger.internal.Preconditions;

import ixvirio.togyah.app.challengeGame.chat.GameChatRules;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ChallengeStorageFactory implements dagger.internal.Factory {

    private final ChallengeGameModule module;
    private final javax.inject.Provider<Application> applicationProvider;

    @Override
    public Object get() {
        // get() is keyed as "a" with null parameter types, and its patch value is returned as an
        // Object with no cast.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeStorageFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public ChallengeStorageFactory(ChallengeGameModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public GameChatRules b() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeStorageFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (GameChatRules) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The provider is read on each call, so a factory built by the static a reads nothing
        // until this point.
        return a(module, applicationProvider.get());
    }

    public static ChallengeStorageFactory a(ChallengeGameModule module, javax.inject.Provider<Application> applicationProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeStorageFactory.class, "a", ChallengeGameModule.class,
                javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (ChallengeStorageFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ChallengeStorageFactory.class).setArguments(new Object[]{module, applicationProvider})
                    .toPatchJoinPoint());
        }
        return new ChallengeStorageFactory(module, applicationProvider);
    }

    public static GameChatRules a(ChallengeGameModule module, Application context) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeStorageFactory.class, "a", ChallengeGameModule.class,
                Application.class);
        if (patch != null && !patch.callSuper()) {
            return (GameChatRules) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ChallengeStorageFactory.class).setArguments(new Object[]{module, context})
                    .toPatchJoinPoint());
        }
        // Dagger's Preconditions throws a NullPointerException with this message if module.a
        // returns null.
        return Preconditions.checkNotNull(module.a(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
