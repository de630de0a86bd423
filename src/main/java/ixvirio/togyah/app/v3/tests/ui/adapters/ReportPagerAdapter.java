/*
 * Pages a ViewPager through report fragments, one page per entry in titles. getCount and
 * getPageTitle both read the list, and getItem builds a new PaperReportFragment from the page
 * position alone, so position n pairs the n-th title with the fragment created for index n.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;

import ixvirio.togyah.app.v3.tests.ui.customtest.PaperReportFragment;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@EvdezoInclude
public final class ReportPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<String> titles;

    public ReportPagerAdapter(@NotNull FragmentManager childFragmentManager,
                              @NotNull ArrayList<String> titles) {
        super(childFragmentManager);
        Intrinsics.checkParameterIsNotNull(childFragmentManager, "childFragmentManager");
        Intrinsics.checkParameterIsNotNull(titles, "titles");
        // The list is kept by reference, so its size at each getCount call decides the page count.
        this.titles = titles;
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        return PaperReportFragment.Companion.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
