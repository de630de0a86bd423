/*
 * Creates a single ChallengesFragment on the first call and returns that same instance on every
 * later call, for the lifetime of this provider.
 */
package ixvirio.togyah.app.newDesign.tabs;

import androidx.fragment.app.Fragment;

import ixvirio.togyah.app.newDesign.tests.fragments.ChallengesFragment;

/** The challenges (games) tab: one ChallengesFragment, created on first use. */
public final class GamesTabProvider implements TabFragmentProvider {
    private ChallengesFragment challengesFragment;

    @Override
    public Fragment getFragment() {
        if (challengesFragment == null) {
            challengesFragment = new ChallengesFragment();
        }
        return challengesFragment;
    }
}
