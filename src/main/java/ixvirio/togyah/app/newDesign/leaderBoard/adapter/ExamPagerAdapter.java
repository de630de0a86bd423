/*
 * Supplies a ViewPager with one leaderboard list page per selected exam, each titled with its
 * exam's name. getItem builds each page's LeaderBoardListFragment and passes that position's
 * filter groups only when the position's flag is set. instantiateItem records every page it
 * creates, so getExistingFragment can hand it back. Because getItemPosition reports every page as
 * POSITION_NONE, a notifyDataSetChanged call makes the pager rebuild all pages, and that is how
 * new values from setFlags and setItemsByPosition reach the fragments. Every method first asks
 * EvdezoCrashReporter.getPatch for a replacement, and runs it instead when one exists and
 * callSuper is false.
 */
package ixvirio.togyah.app.newDesign.leaderBoard.adapter;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import drarorex.library.onboarding.models.Exam;
import ixvirio.togyah.app.dashboard.leaderboard.models.SelectedExams;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.leaderBoard.fragments.LeaderBoardListFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the exam list, the per-position flags and the filter groups that getItem reads each time a
 * page is built.
 */
@EvdezoInclude
public class ExamPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Read once from selectedExams in the constructor; its order sets the page order and its size
     * sets the page count.
     */
    private List<Exam> exams;

    /**
     * Last fragment instantiated at each position, returned by getExistingFragment(int).
     */
    SparseArray<Fragment> fragmentCache = new SparseArray<>();

    /**
     * Filter groups keyed by page position; getItem reads them only for positions whose flag is
     * true.
     */
    private SparseArray<ArrayList<FilterGroup>> itemsByPosition;

    /**
     * Per-position switch read by getItem; a key that is missing reads as false, so that page gets
     * a fragment without filter groups.
     */
    private SparseBooleanArray flags;

    private SelectedExams selectedExams;

    /**
     * selectedExams must not be null because its list is fetched right away, and flags must be set
     * before the first getItem call.
     */
    public ExamPagerAdapter(FragmentManager fm, SelectedExams selectedExams, SparseBooleanArray flags, SparseArray<ArrayList<FilterGroup>> itemsByPosition) {
        super(fm);
        this.selectedExams = selectedExams;
        this.exams = selectedExams.getSelectedExams();
        this.flags = flags;
        this.itemsByPosition = itemsByPosition;
    }

    public void setFlags(SparseBooleanArray flags) {
        // The key "a" is shared by several methods in this class, so the parameter types passed
        // with it are what select the patch for this setter.
        Patch patch = EvdezoCrashReporter.getPatch(ExamPagerAdapter.class, "a", SparseBooleanArray.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{flags})
                    .toPatchJoinPoint());
            return;
        }
        this.flags = flags;
    }

    /**
     * Takes a raw SparseArray, so the element type is not checked here. As with setFlags, nothing
     * is notified, and existing pages keep their fragments until the pager is told to rebuild.
     */
    public void setItemsByPosition(SparseArray itemsByPosition) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamPagerAdapter.class, "a", SparseArray.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{itemsByPosition})
                    .toPatchJoinPoint());
            return;
        }
        this.itemsByPosition = itemsByPosition;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A patch that asks for the normal body gets the superclass result directly.
        Patch patch = EvdezoCrashReporter.getPatch(ExamPagerAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{container, Integer.valueOf(position)}).toPatchJoinPoint());
            }
            return super.instantiateItem(container, position);
        }
        // The superclass reuses the fragment it already holds for this position or calls getItem
        // to build one.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentCache.put(position, fragment);
        return fragment;
    }

    /**
     * Example: with flags holding {1: true}, position 0 gets newInstance(exam 0, 0) and position 1
     * gets newInstance(exam 1, 1, itemsByPosition.get(1)).
     */
    @Override
    public Fragment getItem(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamPagerAdapter.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            return (Fragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
        }
        // A false or absent flag picks the two-argument factory, so itemsByPosition is not
        // consulted for that page.
        if (!flags.get(position)) {
            return LeaderBoardListFragment.newInstance(exams.get(position), position);
        }
        return LeaderBoardListFragment.newInstance(exams.get(position), position, itemsByPosition.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamPagerAdapter.class, "c", int.class);
        if (patch != null && !patch.callSuper()) {
            return (CharSequence) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
        }
        // Tab titles come straight from the exam at the same index as the page.
        return exams.get(position).getName();
    }

    @Override
    public int getCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamPagerAdapter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // A null exam list yields zero pages instead of an exception.
        return this.exams != null ? this.exams.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamPagerAdapter.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{object}).toPatchJoinPoint()));
        }
        // Returning POSITION_NONE for every object tells the pager that no page keeps its place,
        // so notifyDataSetChanged destroys each page and re-creates it through getItem with the
        // current flags and filter groups.
        return POSITION_NONE;
    }

    public Fragment getExistingFragment(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamPagerAdapter.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            return (Fragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
        }
        // Returns null when no page has been instantiated at this position yet.
        return fragmentCache.get(position);
    }
}
