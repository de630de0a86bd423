/*
 * Holds an AndroidInjector interface typed to ProfileDetailsActivity and, nested in it, an
 * AndroidInjector.Factory for the same activity; the enclosing abstract class adds nothing else.
 */
package ixvirio.togyah.app.v3.profile.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.profile.ui.activities.ProfileDetailsActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ProfileDetailsActivityModule {
    public interface ProfileDetailsActivitySubcomponent extends AndroidInjector<ProfileDetailsActivity> {
        interface ProfileDetailsActivitySubcomponentBuilder extends AndroidInjector.Factory<ProfileDetailsActivity> {
        }
    }

}
