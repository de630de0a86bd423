/*
 * Supplies a SocketManager through ChallengeGameModule for Dagger from four providers:
 * application, auth preferences, challenge API and Gson. An unpatched get() calls b(), which reads
 * the four providers in that order. It passes their values with the module to the static a that
 * calls module.a and rejects null. The other static a builds a new factory from the module and the
 * providers. Every method first asks EvdezoCrashReporter for a patch, and a patch that does not
 * ask for the normal body returns its own value. No SocketManager is kept, so each unpatched get()
 * has the module build one again.
 */
package ixvirio.togyah.app.challengeGame.model.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import ixvirio.togyah.app.challengeGame.games.api.ChallengeApi;
import ixvirio.togyah.app.challengeGame.games.auth.AuthPreferences;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.data.socket.SocketManager;

@EvdezoInclude
public final class SocketManagerFactory implements dagger.internal.Factory {

    private final ChallengeGameModule module;
    private final javax.inject.Provider<Application> applicationProvider;
    /**
     * Its value reaches the module as preferenceUtils, which the module pairs with the challenge
     * API to make the socket authenticator.
     */
    private final javax.inject.Provider<AuthPreferences> preferencesProvider;
    private final javax.inject.Provider<ChallengeApi> challengeApiProvider;
    private final javax.inject.Provider<Gson> gsonProvider;

    @Override
    public Object get() {
        Patch patch = EvdezoCrashReporter.getPatch(SocketManagerFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    /**
     * The parameter order is application, preferences, challenge API, Gson, and the static a
     * passes its providers in the same order.
     */
    public SocketManagerFactory(ChallengeGameModule module, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<AuthPreferences> preferencesProvider, javax.inject.Provider<ChallengeApi> challengeApiProvider, javax.inject.Provider<Gson> gsonProvider) {

        this.module = module;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.challengeApiProvider = challengeApiProvider;
        this.gsonProvider = gsonProvider;
    }

    public SocketManager b() {
        Patch patch = EvdezoCrashReporter.getPatch(SocketManagerFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (SocketManager) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // All four providers are read on each call before the module runs. A failing provider
        // therefore stops the build before ProviderInstaller or the socket builder is reached.
        return a(module, applicationProvider.get(), preferencesProvider.get(), challengeApiProvider.get(), gsonProvider.get());
    }

    public static SocketManagerFactory a(ChallengeGameModule module, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<AuthPreferences> preferencesProvider, javax.inject.Provider<ChallengeApi> challengeApiProvider, javax.inject.Provider<Gson> gsonProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(SocketManagerFactory.class, "a", ChallengeGameModule.class,
                javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class, javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (SocketManagerFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(SocketManagerFactory.class)
                    .setArguments(new Object[]{module, applicationProvider, preferencesProvider, challengeApiProvider, gsonProvider})
                    .toPatchJoinPoint());
        }
        return new SocketManagerFactory(module, applicationProvider, preferencesProvider, challengeApiProvider, gsonProvider);
    }

    public static SocketManager a(ChallengeGameModule module, Application application, AuthPreferences preferenceUtils, ChallengeApi challengeApi, Gson gson) {
        Patch patch = EvdezoCrashReporter.getPatch(SocketManagerFactory.class, "a", ChallengeGameModule.class,
                Application.class, AuthPreferences.class, ChallengeApi.class, Gson.class);
        if (patch != null && !patch.callSuper()) {
            return (SocketManager) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(SocketManagerFactory.class)
                    .setArguments(new Object[]{module, application, preferenceUtils, challengeApi, gson})
                    .toPatchJoinPoint());
        }
        // Dagger's Preconditions throws a NullPointerException with this message if module.a
        // returns null.
        return Preconditions.checkNotNull(module.a(application, preferenceUtils, challengeApi, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
