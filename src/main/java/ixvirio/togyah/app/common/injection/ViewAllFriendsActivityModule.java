/*
 * Declares the Dagger subcomponent for injecting a ViewAllFriendsActivity. Its nested Builder is
 * implicitly public, being a member of an interface.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.ViewAllFriendsActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ViewAllFriendsActivityModule {

    public interface ViewAllFriendsActivitySubcomponent extends AndroidInjector<ViewAllFriendsActivity> {

        interface Builder extends AndroidInjector.Factory<ViewAllFriendsActivity> {
        }
    }
}
