/*
 * The injector declared here targets ProfileProgressFragment: an AndroidInjector interface with a
 * nested AndroidInjector.Factory for that fragment, in an abstract class with no other members.
 */
package ixvirio.togyah.app.v3.profile.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.profile.ui.leaderboard.ProfileProgressFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ProfileGroupModule {
    public interface ProfileGroupSubcomponent extends AndroidInjector<ProfileProgressFragment> {
        interface ProfileGroupSubcomponentBuilder extends AndroidInjector.Factory<ProfileProgressFragment> {
        }
    }

}
