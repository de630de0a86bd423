/*
 * Groups an AndroidInjector interface for LeaderboardActivity with a nested
 * AndroidInjector.Factory for the same activity, inside an abstract class that declares no methods
 * or fields.
 */
package ixvirio.togyah.app.v3.profile.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.profile.ui.activities.LeaderboardActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class LeaderboardActivityModule {
    public interface LeaderboardActivitySubcomponent extends AndroidInjector<LeaderboardActivity> {
        interface LeaderboardActivitySubcomponentBuilder extends AndroidInjector.Factory<LeaderboardActivity> {
        }
    }

}
