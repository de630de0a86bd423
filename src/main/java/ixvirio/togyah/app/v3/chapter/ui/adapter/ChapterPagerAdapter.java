/*
 * Supplies a two-tab pager: position 0 builds a LearnGoalFragment and position 1 a
 * ChapterReviseFragment, while the tab count and titles both come from the tabTitles array.
 * getItem, getCount and getPageTitle each first ask EvdezoCrashReporter for a patch under a short
 * key and return its result when the patch does not defer via callSuper().
 */
package ixvirio.togyah.app.v3.chapter.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ixvirio.togyah.app.v3.chapter.ui.chapterdetail.ChapterReviseFragment;
import ixvirio.togyah.app.v3.chapter.ui.chapterdetail.LearnGoalFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class ChapterPagerAdapter extends FragmentPagerAdapter {

    /**
     * The array length sets the tab count, and index i titles the page at position i, so the array
     * must stay in step with the cases in getItem.
     */
    private final String[] tabTitles;

    public ChapterPagerAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        this.tabTitles = new String[]{"GOALS", "REVISE"};
    }

    @Override
    public Fragment getItem(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterPagerAdapter.class, "a", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (Fragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        }
        // A new fragment is built on every call; positions other than 0 and 1 throw
        // NotImplementedError, which can only happen if getCount is raised above 2 without a
        // matching case.
        switch (position) {
            case 0:
                return new LearnGoalFragment();
            case 1:
                return new ChapterReviseFragment();
            default:
                throw new NotImplementedError("An operation is not implemented: " + "implement other tab");
        }
    }

    @Override
    public int getCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterPagerAdapter.class, "b", null);
        return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterPagerAdapter.class, "c", Integer.TYPE);
        // Titles are the literal uppercase strings; a position outside 0 to 1 throws
        // ArrayIndexOutOfBoundsException.
        return patch != null && !patch.callSuper() ? (CharSequence) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint()) : this.tabTitles[position];
    }
}
