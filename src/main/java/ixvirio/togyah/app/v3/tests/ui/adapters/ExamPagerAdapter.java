/*
 * Supplies a ViewPager with exam-list fragments, one per ExamTab entry in the titles list given at
 * construction. All three fragments are created up front with list kinds 1, 2 and 3, and are then
 * reused. getItem maps the tab stored at a position, not the position itself, to one of them, so
 * the titles list sets both page order and page count. Each method defers to a crash reporter
 * patch when one is returned and does not ask for the normal path.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.tests.ui.customtest.ExamsListFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class ExamPagerAdapter extends FragmentPagerAdapter {
  /**
   * The order of this list decides which tab each page shows; a position past its end throws from
   * get.
   */
  private final List<ExamTab> titles;
  private ExamsListFragment activeFragment;
  private ExamsListFragment upcomingFragment;
  private ExamsListFragment attemptedFragment;

  public ExamPagerAdapter(FragmentManager childFragmentManager, List<? extends ExamTab> titles) {
    super(childFragmentManager);
    Intrinsics.checkParameterIsNotNull(childFragmentManager, "childFragmentManager");
    Intrinsics.checkParameterIsNotNull(titles, "titles");
    this.titles = (List)titles;
    // Created even for tabs absent from titles, and these same instances are returned on every
    // getItem call.
    this.activeFragment = ExamsListFragment.Companion.newInstance(1);
    this.upcomingFragment = ExamsListFragment.Companion.newInstance(2);
    this.attemptedFragment = ExamsListFragment.Companion.newInstance(3);
  }

  /**
   * getItem switches on the ordinal, so the constant order ACTIVE, UPCOMING, ATTEMPTED must match
   * switch cases 0, 1 and 2.
   */
  @EvdezoInclude
  public static enum ExamTab {
    ACTIVE,
    UPCOMING,
    ATTEMPTED
  }

  @Override
  public Fragment getItem(int position) {
    Patch patch = EvdezoCrashReporter.getPatch(ExamPagerAdapter.class, "a", new Class[]{Integer.TYPE});
    if(patch != null && !patch.callSuper()) {
      Object result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
      return (Fragment)result;
    } else {
      Fragment fragment = null;
      // For titles [ATTEMPTED, ACTIVE], position 0 gives the attempted fragment and position 1 the
      // active one.
      switch(this.titles.get(position).ordinal()) {
        case 0:
          fragment = (Fragment)this.activeFragment;
          break;
        case 1:
          fragment = (Fragment)this.upcomingFragment;
          break;
        case 2:
          fragment = (Fragment)this.attemptedFragment;
      }

      if(fragment == null) {
        Intrinsics.throwNpe();
      }

      return fragment;
    }
  }

  @Override
  public int getCount() {
    Patch patch = EvdezoCrashReporter.getPatch(ExamPagerAdapter.class, "b", null);
    if(patch != null && !patch.callSuper()) {
      Object result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return Conversions.intValue(result);
    } else {
      return this.titles.size();
    }
  }

  @Override
  public CharSequence getPageTitle(int position) {
    Patch patch = EvdezoCrashReporter.getPatch(ExamPagerAdapter.class, "c", new Class[]{Integer.TYPE});
    if(patch != null && !patch.callSuper()) {
      Object charSequence = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
      return (CharSequence)charSequence;
    } else {
      // The tab label is the raw constant name, such as UPCOMING.
      return (CharSequence)this.titles.get(position).name();
    }
  }
}
