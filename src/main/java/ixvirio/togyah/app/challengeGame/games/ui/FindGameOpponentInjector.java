/*
 * Assigns dependencies into a FindGameOpponentActivity's fields, with one static overload per
 * dependency type. Each overload first asks EvdezoCrashReporter for a patch keyed by this class,
 * the name "a" and the overload's parameter types. With no patch, or when the patch's callSuper()
 * is true, the plain field assignment runs. Otherwise the patch receives the activity and the
 * dependency as arguments, and this method leaves the field untouched.
 */
package ixvirio.togyah.app.challengeGame.games.ui;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class FindGameOpponentInjector {
    public static void a(FindGameOpponentActivity instance, ViewModelProvider.Factory viewModelFactory) {
        // The lookup key includes both parameter classes, so the two overloads named "a" can be
        // patched separately.
        Patch patch = EvdezoCrashReporter.getPatch(FindGameOpponentInjector.class, "a", FindGameOpponentActivity.class, ViewModelProvider.Factory.class);
        if (patch == null || patch.callSuper()) {
            instance.viewModelFactory = viewModelFactory;
        } else {
            // Only the patch runs in this branch; nothing here sets viewModelFactory.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindGameOpponentInjector.class).setArguments(new Object[]{instance, viewModelFactory}).toPatchJoinPoint());
        }
    }

    /**
     * Same pattern as the factory overload, but the patch is keyed on Gson.class instead.
     */
    public static void a(FindGameOpponentActivity instance, Gson gson) {
        Patch patch = EvdezoCrashReporter.getPatch(FindGameOpponentInjector.class, "a", FindGameOpponentActivity.class, Gson.class);
        if (patch == null || patch.callSuper()) {
            instance.gson = gson;
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FindGameOpponentInjector.class).setArguments(new Object[]{instance, gson}).toPatchJoinPoint());
        }
    }
}
