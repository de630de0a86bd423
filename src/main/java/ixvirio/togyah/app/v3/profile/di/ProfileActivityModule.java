/*
 * Nests an AndroidInjector interface for ProfileActivity, with its own AndroidInjector.Factory for
 * that activity, inside an abstract class that has no other members.
 */
package ixvirio.togyah.app.v3.profile.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.profile.ui.activities.ProfileActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ProfileActivityModule {
    public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
        interface ProfileActivitySubcomponentBuilder extends AndroidInjector.Factory<ProfileActivity> {
        }
    }

}
