/*
 * Builds the challenge game's services from the dependencies handed in: a socket manager, a
 * GameApi created by that socket manager, an animator, chat rules, a sound player and a
 * Retrofit-backed UserVsUserGameApi. The factory classes in this package call these methods. The
 * GameApi method needs the SocketManager made by the four-argument a, so that one has to be built
 * first. Methods share the names a, b and c and differ only by parameter types, which the patch
 * lookups pass as their keys. The module holds no fields, and each method works only on its
 * arguments.
 */
package ixvirio.togyah.app.challengeGame.model.di;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.challengeGame.chat.GameChatRules;
import ixvirio.togyah.app.challengeGame.games.api.ChallengeApi;
import ixvirio.togyah.app.challengeGame.games.auth.AuthManager;
import ixvirio.togyah.app.challengeGame.games.auth.AuthPreferences;
import ixvirio.togyah.app.challengeGame.games.remote.GameApi;
import ixvirio.togyah.app.challengeGame.model.SoundPlayer;
import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator;
import ixvirio.togyah.app.challengeGame.userVsUser.data.UserVsUserGameApi;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Retrofit;

import drarorex.library.data.socket.SocketManager;

/**
 * Provides the challenge-game services. Every method first asks EvdezoCrashReporter for a patch
 * keyed by class, method name and parameter types. When a patch exists and does not ask for the
 * normal body, its result is returned and nothing below it runs, not even the argument checks.
 */
@EvdezoInclude
public final class ChallengeGameModule {


    /**
     * Sets up the Play services security provider, then builds a SocketManager whose authenticator
     * is an AuthManager made from preferenceUtils and challengeApi.
     */
    public final SocketManager a(Application application, AuthPreferences preferenceUtils, ChallengeApi challengeApi, Gson gson) {
        // The outer try catches every throwable and rethrows it unchanged through sneakyThrow.
        // This lets a checked exception from ProviderInstaller, other than the repairable one,
        // leave without a throws clause.
        try {
            Patch patch = EvdezoCrashReporter.getPatch(ChallengeGameModule.class, "a", Application.class,
                    AuthPreferences.class, ChallengeApi.class, Gson.class);
            if (patch != null && !patch.callSuper()) {
                return (SocketManager) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{application, preferenceUtils, challengeApi, gson}).toPatchJoinPoint());
            }
            // Each check throws, naming the argument, when that argument is null, and none of the
            // builder steps below run then.
            Intrinsics.checkParameterIsNotNull(application, "application");
            Intrinsics.checkParameterIsNotNull(preferenceUtils, "preferenceUtils");
            Intrinsics.checkParameterIsNotNull(challengeApi, "challengeApi");
            Intrinsics.checkParameterIsNotNull(gson, "gson");
            try {
                // installIfNeeded brings the device security provider up to date through Google
                // Play services before any socket is set up. A repairable failure is only logged
                // to Crashlytics, and the socket manager is still built.
                com.google.android.gms.security.ProviderInstaller.installIfNeeded((Context) application);
            } catch (com.google.android.gms.common.GooglePlayServicesRepairableException e) {
                Crashlytics.logException(e);
            }
            // Transports are limited to the single entry "websocket", the given Gson is handed to
            // the manager, and setAutoConnect receives true.
            SocketManager.Builder transports = new SocketManager.Builder()
                    .setAuthenticator(new AuthManager(preferenceUtils, challengeApi))
                    .setTransports(new String[]{"websocket"})
                    .setGson(gson)
                    .setAutoConnect(true);
            return transports.build();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw here only satisfies the compiler, and the
            // caught throwable leaves as it was.
            throw sneakyThrow(thrown);
        }
    }

    public final GameApi a(SocketManager socketManager) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeGameModule.class, "a", SocketManager.class);
        if (patch != null && !patch.callSuper()) {
            return (GameApi) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{socketManager}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(socketManager, "socketManager");
        // The GameApi comes from the given SocketManager's createService, not from Retrofit.
        return socketManager.createService(GameApi.class);
    }

    public final ChallengeAnimator b(Application context) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeGameModule.class, "b", Application.class);
        if (patch != null && !patch.callSuper()) {
            return (ChallengeAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{context}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A new ChallengeAnimator is created on every unpatched call.
        return new ChallengeAnimator(context);
    }

    public final GameChatRules a(Application context) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeGameModule.class, "a", Application.class);
        if (patch != null && !patch.callSuper()) {
            return (GameChatRules) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{context}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Unlike the animator and the sound player, chat rules come from GameChatRules.getInstance
        // instead of a constructor.
        return GameChatRules.getInstance(context);
    }

    public final SoundPlayer c(Application context) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeGameModule.class, "c", Application.class);
        if (patch != null && !patch.callSuper()) {
            return (SoundPlayer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{context}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new SoundPlayer(context);
    }

    public final UserVsUserGameApi a(Retrofit retrofit) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeGameModule.class, "a", Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (UserVsUserGameApi) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{retrofit}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // Retrofit.create returns a proxy implementing UserVsUserGameApi, using the base URL and
        // converters of the Retrofit passed in.
        Object service = retrofit.create(UserVsUserGameApi.class);
        // Fails with a message naming this expression if create returned null, before the cast
        // below.
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(UserVsUserGameApi::class.java)");
        return (UserVsUserGameApi) service;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable is
        // thrown. At the call site T is inferred as RuntimeException, so no throws clause is
        // needed.
        throw (T) thrown;
    }
}
