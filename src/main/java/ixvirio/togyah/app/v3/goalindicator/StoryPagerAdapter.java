/*
 * Pages through a list of GoalItem entries, creating one GoalBaseFragment per position together
 * with the shared ChapterSubjectInfo. FragmentStatePagerAdapter asks getCount for the number of
 * pages, and calls getItem for a page only when it has no saved fragment to restore. Both methods
 * first look up a Patch from EvdezoCrashReporter and return its result when callSuper() is false.
 */
package ixvirio.togyah.app.v3.goalindicator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.chapterdata.GoalItem;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;
import ixvirio.togyah.app.v3.goal.ui.GoalBaseFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class StoryPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept by reference, so any change to the caller's list must be followed by
     * notifyDataSetChanged before the pager reads the new count.
     */
    private final List<GoalItem> chapters;
    private final ChapterSubjectInfo subject;

    // page fragment for the goal item at the given position
    @Override
    public Fragment getItem(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryPagerAdapter.class, "a", Integer.TYPE);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (Fragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
            }
        }
        // A position outside 0 to getCount() - 1 throws IndexOutOfBoundsException from the list.
        return (Fragment) GoalBaseFragment.Companion.newInstance(this.chapters.get(position), this.subject);
    }

    // number of pages
    @Override
    public int getCount() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryPagerAdapter.class, "b", null);
        return patch != null ? !patch.callSuper() ? Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.chapters.size() : this.chapters.size();
    }

    public StoryPagerAdapter(FragmentManager fragmentManager, List<GoalItem> list, ChapterSubjectInfo chapterSubjectInfo) {
        // Java requires super to come first, so a null fragmentManager reaches the
        // FragmentStatePagerAdapter constructor before the null checks below run.
        super(fragmentManager);
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Intrinsics.checkParameterIsNotNull(list, "list");
        Intrinsics.checkParameterIsNotNull(chapterSubjectInfo, "chapterSubject");
        this.chapters = list;
        this.subject = chapterSubjectInfo;
    }
}
