/*
 * Supplies a ViewPager with one leaderboard page per exam, built from a list of (slug, title)
 * pairs. setExamSlugs replaces the list and notifies the pager. getCount, getItem and getPageTitle
 * then read that list by position, while getItemId and getItemPosition make pages follow the slug
 * rather than the position when the list changes.
 */
package ixvirio.togyah.app.v3.profile.ui.achievements;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ixvirio.togyah.app.v3.profile.ui.leaderboard.LeaderboardFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class ExamPagerAdapter extends FragmentPagerAdapter {

    // Each entry holds an exam slug and its page title
    private final ArrayList<Pair<String, String>> examSlugs = new ArrayList<>();

    public ExamPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    }

    @Override
    public Fragment getItem(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamPagerAdapter.class, "a", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (Fragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
        }
        // The slug, which is the pair's first value, is the only data the leaderboard fragment
        // receives; i must be below getCount().
        return (Fragment) LeaderboardFragment.Companion.newInstance(examSlugs.get(i).getFirst());
    }


    @Override
    public int getCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamPagerAdapter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        // Zero before the first setExamSlugs call, so the pager shows no pages.
        return examSlugs.size();
    }

    /**
     * FragmentPagerAdapter names each fragment it adds by this id and reuses a fragment found
     * under that name, so a slug keeps its fragment when its position moves. Unlike the other
     * overrides, this method and getItemPosition have no patch check.
     */
    @Override
    public long getItemId(int position) {
        // Pages are keyed by exam slug, so a page for a different exam gets its own fragment.
        return examSlugs.get(position).getFirst().hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page stale on notifyDataSetChanged, so the pager requests all
        // pages again and picks up the new list instead of keeping old pages at old positions.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamPagerAdapter.class, "c", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (CharSequence) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        }
        // For pairs [("s1","Math"),("s2","Physics")], position 1 gives "Physics".
        return examSlugs.get(position).getSecond();
    }

    public final void setExamSlugs(List<Pair<String, String>> list) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamPagerAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(list, "examSlugList");
        // Entries are copied into this adapter's own list, so later changes to the caller's list
        // have no effect until the next call.
        examSlugs.clear();
        examSlugs.addAll(list);
        notifyDataSetChanged();
    }
}
