/*
 * An AndroidInjector interface for ProfileAchievementsFragment, with a nested
 * AndroidInjector.Factory of the same type argument, sits in this abstract class, which has no
 * other members.
 */
package ixvirio.togyah.app.v3.profile.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.profile.ui.leaderboard.ProfileAchievementsFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ProfileTabModule {
    public interface ProfileTabSubcomponent extends AndroidInjector<ProfileAchievementsFragment> {
        interface ProfileTabSubcomponentBuilder extends AndroidInjector.Factory<ProfileAchievementsFragment> {
        }
    }

}
