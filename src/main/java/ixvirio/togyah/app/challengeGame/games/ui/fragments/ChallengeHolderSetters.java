/*
 * Two static overloads store a dependency straight into a ChallengeGameFragment field, picked by
 * the declared type of the second argument: a ViewModelProvider.Factory or an ImageLoader. Each
 * overload first asks EvdezoCrashReporter.getPatch for a replacement keyed by this class, the name
 * "a" and both parameter types. When one comes back and its callSuper() is false, the replacement
 * gets the fragment and the value, and the field is left untouched. Otherwise the plain assignment
 * runs, and the two overloads can be called in either order.
 */
package ixvirio.togyah.app.challengeGame.games.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.ImageLoader;

// Field injection for ChallengeGameFragment.
@EvdezoInclude
public final class ChallengeHolderSetters {


    public static void a(ChallengeGameFragment reference,
                         ViewModelProvider.Factory viewModelFactory) {

        {
            // The parameter-type list is what tells the two "a" overloads apart in this lookup, so
            // a changed signature needs the same change here or the key stops matching.
            Patch patch = EvdezoCrashReporter.getPatch(ChallengeHolderSetters.class, "a", ChallengeGameFragment.class, ViewModelProvider.Factory.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(ChallengeHolderSetters.class).setArguments(new Object[]{reference, viewModelFactory })
                        .toPatchJoinPoint());
                return;
            }
        }
        reference.viewModelFactory = viewModelFactory;
    }

    public static void a(ChallengeGameFragment reference,
                         ImageLoader glideDelegate) {

        {
            Patch patch = EvdezoCrashReporter.getPatch(ChallengeHolderSetters.class, "a", ChallengeGameFragment.class, ImageLoader.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(ChallengeHolderSetters.class).setArguments(new Object[]{reference, glideDelegate })
                        .toPatchJoinPoint());
                return;
            }
        }
        // No null check: a null loader is stored as is, and a null fragment throws
        // NullPointerException.
        reference.glideDelegate = glideDelegate;
    }


}
