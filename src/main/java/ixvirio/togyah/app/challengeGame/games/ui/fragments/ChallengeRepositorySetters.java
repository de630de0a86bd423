/*
 * A single static method stores a PreferenceDataHelper into the prefs field of a
 * LiveChallengeGameFragment. Before the store it looks up a replacement through
 * EvdezoCrashReporter.getPatch by class, name "a" and parameter types. A non-null result whose
 * callSuper() is false receives the fragment and helper as arguments, and the method then returns
 * without assigning.
 */
package ixvirio.togyah.app.challengeGame.games.ui.fragments;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.data.preferences.PreferenceDataHelper;

// Field injection for LiveChallengeGameFragment.
@EvdezoInclude
public final class ChallengeRepositorySetters {

    public static void a(LiveChallengeGameFragment reference,
                         PreferenceDataHelper prefs) {

        {
            Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositorySetters.class, "a", LiveChallengeGameFragment.class, PreferenceDataHelper.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(ChallengeRepositorySetters.class).setArguments(new Object[]{reference, prefs })
                        .toPatchJoinPoint());
                return;
            }
        }
        // Reached only when no replacement took over, and the fragment must be non-null here or
        // this line throws NullPointerException.
        reference.prefs = prefs;
    }


}
