/*
 * Creates one TestSeriesHomeFragment on the first call and returns that same instance on every
 * later call of this provider.
 */
package ixvirio.togyah.app.newDesign.tabs;

import androidx.fragment.app.Fragment;

import ixvirio.togyah.app.newDesign.tests.TestSeriesHomeFragment;

/** The tests tab: one TestSeriesHomeFragment, created on first use. */
public final class TestTabProvider implements TabFragmentProvider {
    private TestSeriesHomeFragment testsFragment;

    @Override
    public Fragment getFragment() {
        if (testsFragment == null) {
            testsFragment = new TestSeriesHomeFragment();
        }
        return testsFragment;
    }
}
