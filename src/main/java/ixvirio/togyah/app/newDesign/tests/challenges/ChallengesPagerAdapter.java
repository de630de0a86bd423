/*
 * Supplies a two-page pager: one page lists attempted challenges and the other lists live
 * challenges, each with its own fragment and title. The ChallengeTab enum drives both the page
 * count and the titles: its number of values is the page count, and the ordinal of Live picks the
 * live page. Reordering or adding constants therefore moves or adds pages. Each public method
 * first asks the patch reporter for a replacement and runs its own body only when none applies.
 */
package ixvirio.togyah.app.newDesign.tests.challenges;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ixvirio.togyah.app.newDesign.tests.challenges.fragments.ChallengesAttemptedFragment;
import ixvirio.togyah.app.newDesign.tests.challenges.fragments.LiveChallengeAttemptedFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ChallengesPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Declaration order fixes the page positions, so NonLive is page 0 and Live is page 1; value
     * holds the tab title.
     */
    @EvdezoInclude
    public enum ChallengeTab {
        NonLive("Challenges"),
        Live("Live Challenges");

        private final String value;

        private ChallengeTab(String value) {
            this.value = value;
        }

        public final String getValue() {
            // Evdezo hot-patch hook: a remotely installed patch replaces this body
            Patch patch = EvdezoCrashReporter.getPatch(ChallengeTab.class, "getValue", null);
            // A patch that is found and does not ask for the normal body to run supplies the
            // result itself; otherwise the stored title is returned.
            if (patch != null && !patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return this.value;
        }
    }

    public ChallengesPagerAdapter(FragmentManager fm) {
        super(fm);
        // Throws when fm is null.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fm, "fm");
    }

    @Override
    public int getCount() {
        // Evdezo hot-patch hook: a remotely installed patch replaces this body
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesPagerAdapter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // There are two constants, so the pager shows two pages.
        return ChallengeTab.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesPagerAdapter.class, "c", int.class);
        if (patch != null && !patch.callSuper()) {
            return (CharSequence) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        }
        // Only position 1 gets the live title. Position 0 and any other number, even one past the
        // count, fall back to the non-live title: 1 gives Live Challenges and 0 gives Challenges.
        return position == ChallengeTab.Live.ordinal() ? ChallengeTab.Live.getValue() : ChallengeTab.NonLive.getValue();
    }

    @Override
    public Fragment getItem(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesPagerAdapter.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            return (Fragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        }
        // Uses the same split as the titles: position 1 builds the live fragment and every other
        // position builds the attempted-challenges fragment.
        if (position == ChallengeTab.Live.ordinal()) {
            return LiveChallengeAttemptedFragment.Companion.newInstance();
        }
        ChallengesAttemptedFragment newInstance = ChallengesAttemptedFragment.newInstance();
        // Throws if the factory returns null, so the pager never receives a null page.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(newInstance, "ChallengesAttemptedFragment.newInstance()");
        return newInstance;
    }
}
