/*
 * Feeds a two-tab pager for offline content: tab 0 builds the offline video subjects screen and
 * tab 1 the offline test subjects screen, titled VIDEOS and TESTS. The page count comes from the
 * title list, so getItem is only asked for positions that have a title. Each call to getItem
 * builds a new fragment instance.
 */
package ixvirio.togyah.app.v3.offline.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ixvirio.togyah.app.v3.offline.videos.activity.OfflineSubjectsFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class TabsPagerAdapter extends FragmentStatePagerAdapter {
  /**
   * Fixed in the constructor; its size sets the page count, and its order must match the cases in
   * getItem.
   */
  private final List<String> tabTitles;

  @Override
  public Fragment getItem(int position) {
    Patch patch = EvdezoCrashReporter.getPatch(TabsPagerAdapter.class, "a", new Class[]{Integer.TYPE});
    Fragment fragment;
    if (patch != null && !patch.callSuper()) {
      fragment = (Fragment)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position}).toPatchJoinPoint());
    } else {
      // Positions 0 and 1 use two different classes with the same simple name, one from the videos
      // package and one from the tests package.
      switch(position) {
      case 0:
        fragment = (Fragment)(new OfflineSubjectsFragment());
        break;
      case 1:
        fragment = (Fragment)(new ixvirio.togyah.app.v3.offline.tests.subjects.OfflineSubjectsFragment());
        break;
      // Reached only if the title list gains an entry with no matching case here, because getCount
      // limits positions to the number of titles.
      default:
        String message = "return fragment for pos = " + position;
        throw new NotImplementedError("An operation is not implemented: " + message);
      }
    }

    return fragment;
  }

  @Override
  public int getCount() {
    Patch patch = EvdezoCrashReporter.getPatch(TabsPagerAdapter.class, "b", null);
    return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.tabTitles.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    Patch patch = EvdezoCrashReporter.getPatch(TabsPagerAdapter.class, "c", new Class[]{Integer.TYPE});
    // Example: position 1 returns "TESTS".
    return patch != null && !patch.callSuper() ? (CharSequence)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position}).toPatchJoinPoint()) : (CharSequence)this.tabTitles.get(position);
  }

  public TabsPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
    Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    // Two titles make getCount() return 2.
    this.tabTitles = CollectionsKt.listOf(new String[]{"VIDEOS", "TESTS"});
  }
}
