package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.OnlineOpponentsActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class OnlineOpponentsBindings {
    /**
     * Subcomponent injecting OnlineOpponentsActivity. The Factory builds one injector per activity
     * instance.
     */
    public interface OnlineOpponentsSubcomponent extends AndroidInjector<OnlineOpponentsActivity> {
        interface OnlineOpponentsSubcomponentFactory extends AndroidInjector.Factory<OnlineOpponentsActivity> {
        }
    }

}
