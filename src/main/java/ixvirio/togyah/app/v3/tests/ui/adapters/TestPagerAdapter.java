/*
 * Supplies the four pages of the custom test flow as fragments, in this order: custom test,
 * chapter chooser, chapter duration, then warm-up. FragmentStatePagerAdapter calls getItem when a
 * page needs a new fragment, and each call builds a fresh instance through that fragment's
 * factory.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ixvirio.togyah.app.v3.tests.ui.customtest.ChapterChooserFragment;
import ixvirio.togyah.app.v3.tests.ui.customtest.ChapterDurationFragment;
import ixvirio.togyah.app.v3.tests.ui.customtest.CustomTestFragment;
import ixvirio.togyah.app.v3.tests.ui.customtest.CustomTestWarmUpFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class TestPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public TestPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return CustomTestFragment.companion.newInstance();
            case 1:
                return ChapterChooserFragment.Companion.newInstance();
            case 2:
                return ChapterDurationFragment.companion.newInstance();
            case 3:
                return CustomTestWarmUpFragment.companion.newInstance();
            // Any position outside 0 to 3 falls back to the first page's fragment; with getCount
            // fixed at 4, the pager does not request such positions.
            default:
                return CustomTestFragment.companion.newInstance();
        }
    }
}
