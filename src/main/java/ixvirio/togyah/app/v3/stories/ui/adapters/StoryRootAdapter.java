/*
 * Serves a fixed pager of three pages: an intro page, a story page and a completed page. getItem
 * chooses the fragment class by position alone. getCount must agree with the positions that
 * getItem handles.
 */
package ixvirio.togyah.app.v3.stories.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ixvirio.togyah.app.v3.stories.ui.cards.StoryIntroFragment;
import ixvirio.togyah.app.v3.stories.ui.cards.StoryCompletedFragment;
import ixvirio.togyah.app.v3.stories.ui.cards.StoriesInnerFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class StoryRootAdapter
        extends FragmentStatePagerAdapter {
    public StoryRootAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    }

    // Fragment shown for the page at the given position
    @Override
    public Fragment getItem(final int position) {
        Fragment fragment = null;
        // For example, position 1 matches neither test and falls through to StoriesInnerFragment.
        // Any other position apart from 0 and 2 would do the same.
        if (position == 0) {
            fragment = new StoryIntroFragment();
        } else if (position == 2) {
            fragment = new StoryCompletedFragment();
        } else {
            fragment = new StoriesInnerFragment();
        }
        return fragment;
    }

    // Number of pages
    @Override
    public int getCount() {
        // If this count grows, each extra page becomes another StoriesInnerFragment, and the
        // completed page would no longer be last.
        return 3;
    }
}
