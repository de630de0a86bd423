/*
 * Three static overloads named a fill the imageLoader, gson and viewModelFactory fields of a
 * FindOpponentFragment, one field each, chosen by the argument's declared type. Each one first
 * looks up a replacement through EvdezoCrashReporter.getPatch using this class, the name "a" and
 * its exact parameter types. When the lookup returns one whose callSuper() is false, both
 * arguments go to it in a PatchJoinPoint and the method returns. Otherwise the field is assigned.
 * The overloads share no state, so a caller sets the fields with separate calls in any order.
 */
package ixvirio.togyah.app.challengeGame.games.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.ImageLoader;

// Field injection for FindOpponentFragment.
@EvdezoInclude
public final class ChallengeStateSetters {
    public static void a(FindOpponentFragment reference,
                         ImageLoader imageLoader) {

        {
            // setTarget gets the class, not an instance, because the method is static; the
            // fragment travels only inside the argument array.
            Patch patch = EvdezoCrashReporter.getPatch(ChallengeStateSetters.class, "a", FindOpponentFragment.class, ImageLoader.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(ChallengeStateSetters.class).setArguments(new Object[]{reference, imageLoader })
                        .toPatchJoinPoint());
                return;
            }
        }
        reference.imageLoader = imageLoader;
    }

    public static void a(FindOpponentFragment reference,
                         Gson gson) {

        {
            Patch patch = EvdezoCrashReporter.getPatch(ChallengeStateSetters.class, "a", FindOpponentFragment.class, Gson.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(ChallengeStateSetters.class).setArguments(new Object[]{reference, gson })
                        .toPatchJoinPoint());
                return;
            }
        }
        reference.gson = gson;
    }

    /**
     * A call such as a(fragment, null) does not compile, since a bare null matches all three
     * overloads, so a null must be cast to the intended parameter type.
     */
    public static void a(FindOpponentFragment reference,
                         ViewModelProvider.Factory viewModelFactory) {

        {
            Patch patch = EvdezoCrashReporter.getPatch(ChallengeStateSetters.class, "a", FindOpponentFragment.class, ViewModelProvider.Factory.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(ChallengeStateSetters.class).setArguments(new Object[]{reference, viewModelFactory })
                        .toPatchJoinPoint());
                return;
            }
        }
        // Overwrites any factory set earlier, with no check for null.
        reference.viewModelFactory = viewModelFactory;
    }


}
