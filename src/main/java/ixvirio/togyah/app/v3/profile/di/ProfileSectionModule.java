/*
 * Declares an AndroidInjector for LeaderboardFragment plus a nested AndroidInjector.Factory for
 * it, wrapped in an abstract class with no fields, methods or bindings.
 */
package ixvirio.togyah.app.v3.profile.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.profile.ui.leaderboard.LeaderboardFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ProfileSectionModule {
    public interface ProfileSectionSubcomponent extends AndroidInjector<LeaderboardFragment> {
        interface ProfileSectionSubcomponentBuilder extends AndroidInjector.Factory<LeaderboardFragment> {
        }
    }

}
