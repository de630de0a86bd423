/*
 * Pages through a list of card types, giving each page a new StoryInnerCardFragment. Each fragment
 * is built from the card type at that position and from the position itself. The page count is the
 * list's size, and getScreenType lets callers read the card type for any page.
 */
package ixvirio.togyah.app.v3.stories.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ixvirio.togyah.app.v3.domain.story2.CardType;
import ixvirio.togyah.app.v3.stories.ui.cards.StoryInnerCardFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class StoryPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds the caller's list itself, so the pager's page count and pages follow that list.
     */
    private final List<CardType> screenTypes;

    public StoryPagerAdapter(final FragmentManager fragmentManager, final List<? extends CardType> screenTypeList) {
        super(fragmentManager);
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Intrinsics.checkParameterIsNotNull(screenTypeList, "screenTypeList");
        screenTypes = (List<CardType>) screenTypeList;
    }

    // Fragment shown for the page at the given position
    @Override
    public Fragment getItem(final int position) {
        // A fresh fragment is built each time the pager asks, so all state a page needs must come
        // from the card type and position passed here.
        return StoryInnerCardFragment.Companion.newInstance(getScreenType(position), position);
    }

    // Number of pages
    @Override
    public int getCount() {
        return screenTypes.size();
    }

    public final CardType getScreenType(final int position) {
        // Throws for a position outside 0..size-1.
        return screenTypes.get(position);
    }
}
