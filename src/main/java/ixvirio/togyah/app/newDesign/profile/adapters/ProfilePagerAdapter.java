/*
 * Supplies the two tabs of a profile screen to a fragment pager. Position 0 builds an overview
 * fragment and position 1 an activity feed, each from a new Bundle carrying the user id; the
 * overview also gets the profile data and scroll flag given to the constructor. Each override
 * first looks up an EvdezoCrashReporter patch and, when one exists and does not ask to call super,
 * returns the patch's result instead.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ixvirio.togyah.app.dashboard.feed.ActivityFeedFragment;
import ixvirio.togyah.app.newDesign.profile.fragments.ProfileOverViewFragment;
import ixvirio.togyah.app.newDesign.profile.models.ProfileData;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ProfilePagerAdapter extends FragmentStatePagerAdapter {
  private ProfileData profileData;
  private boolean scroll;
  /**
   * Fixed at two titles; their count is the page count, and their order matches the positions
   * getItem builds.
   */
  private String[] tabTitles;
  private long userId;

  /**
   * user_id goes to both tabs; profileData and scroll go only to the overview tab.
   */
  public ProfilePagerAdapter(FragmentManager fragmentManager, long user_id, ProfileData profileData, boolean scrollOnLoad, boolean scroll) {
        super(fragmentManager);
        this.profileData = profileData;
        this.userId = user_id;
        this.scroll = scroll;
        this.tabTitles = new String[]{"Overview", "Activity"};
    }

    @Override
    public int getCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfilePagerAdapter.class, "b", null);
        return (patch == null || patch.callSuper()) ? this.tabTitles.length : Conversions.intValue(patch
        .apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch())
        .setMethod(patch.getMethodForPatch()).setTarget(this)
        .setArguments(new Object[0])
        .toPatchJoinPoint()));
    }

    @Override
    public Fragment getItem(int i) {
      Patch patch = EvdezoCrashReporter.getPatch(ProfilePagerAdapter.class, "a", int.class);
      if (patch != null && !patch.callSuper()) {
        return (Fragment) patch
        .apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch())
        .setMethod(patch.getMethodForPatch()).setTarget(this)
        .setArguments(new Object[] { i, })
        .toPatchJoinPoint());
      } else {
        // A new Bundle on each call, so the two fragments never share arguments; the activity feed
        // receives only user_id.
        Bundle bundle = new Bundle();
        bundle.putLong("user_id", userId);
        if (i != 0) {
          if (i != 1) {
            // Positions other than 0 and 1 give null; getCount keeps the pager within 0 and 1.
            return null;
          }
          return ActivityFeedFragment.newInstance(bundle);
        }
        bundle.putParcelable("profile_data", profileData);
        bundle.putBoolean("scroll", scroll);
        return ProfileOverViewFragment.newInstance(bundle);
      }
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // Titles are indexed by the same position as the tabs; on the unpatched path a position
      // outside 0 and 1 throws ArrayIndexOutOfBoundsException.
      Patch patch = EvdezoCrashReporter.getPatch(ProfilePagerAdapter.class, "c", int.class);
      if (patch != null && !patch.callSuper()) {
        return (CharSequence) patch
        .apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch())
        .setMethod(patch.getMethodForPatch()).setTarget(this)
        .setArguments(new Object[] { new Integer(position), })
        .toPatchJoinPoint());
      }
      else return this.tabTitles[position];
    }
    
}
