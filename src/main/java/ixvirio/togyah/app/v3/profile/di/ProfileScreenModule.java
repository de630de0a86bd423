/*
 * The nested AndroidInjector interface and its AndroidInjector.Factory are both typed to
 * OthersProfileFragment; the abstract enclosing class declares nothing else for injection to use.
 */
package ixvirio.togyah.app.v3.profile.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.profile.ui.leaderboard.OthersProfileFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ProfileScreenModule {
    public interface ProfileScreenSubcomponent extends AndroidInjector<OthersProfileFragment> {
        interface ProfileScreenSubcomponentBuilder extends AndroidInjector.Factory<OthersProfileFragment> {
        }
    }

}
