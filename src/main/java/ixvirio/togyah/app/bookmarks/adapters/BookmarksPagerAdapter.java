/*
 * Feeds a view pager with two fixed tabs, a subjects list and a notebooks list. Both are built
 * once in the constructor and kept in an ordered list that maps each position to a fragment and a
 * title. Each adapter method first asks the crash reporter for a replacement under a short key.
 * When one is returned and does not request the normal body, the method returns the replacement's
 * result instead.
 */
package ixvirio.togyah.app.bookmarks.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ixvirio.togyah.app.bookmarks.fragments.NotebooksFragment;
import ixvirio.togyah.app.newDesign.home.filter.TabItem;
import ixvirio.togyah.app.newDesign.profile.fragments.ProfileBookmarksFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class BookmarksPagerAdapter extends FragmentPagerAdapter {
    /**
     * List order sets tab order: position 0 is SUBJECTS and position 1 is NOTEBOOKS.
     */
    private List<TabItem> items = new ArrayList<>();

    public BookmarksPagerAdapter(FragmentManager fm) {
        super(fm);
        // Both fragments are created at once, even before their tabs are shown.
        items.add(new TabItem(new ProfileBookmarksFragment(), "SUBJECTS"));
        items.add(new TabItem(new NotebooksFragment(), "NOTEBOOKS"));
    }

    // Fragment of the tab at the given position
    @Override
    public Fragment getItem(int position) {
        // Looked up under the key "a". Without a replacement, a position outside 0..1 throws from
        // the list.
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksPagerAdapter.class, "a", new Class[]{Integer.TYPE});
        return patch != null && !patch.callSuper()?(Fragment)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint()): this.items.get(position).getFragment();
    }

    // Title of the tab at the given position
    @Override
    public CharSequence getPageTitle(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksPagerAdapter.class, "c", new Class[]{Integer.TYPE});
        return patch != null && !patch.callSuper()?(CharSequence)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint()):this.items.get(position).getTitle();
    }

    // Number of tabs
    @Override
    public int getCount() {
        Patch patch = EvdezoCrashReporter.getPatch(BookmarksPagerAdapter.class, "b", null);
        // A replacement's result is turned into an int through Conversions. Otherwise the count is
        // always 2, the list's size, since only the constructor adds items.
        return patch != null && !patch.callSuper()?Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())):this.items.size();
    }
}
