package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.challengeGame.multiplayer.ui.activities.MultiplayerGameActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
abstract public class MultiplayerGameBindings {
    /**
     * Subcomponent injecting MultiplayerGameActivity. The Factory builds one injector per activity
     * instance.
     */
    public interface MultiplayerGameSubcomponent extends AndroidInjector<MultiplayerGameActivity> {

        interface MultiplayerGameSubcomponentFactory extends AndroidInjector.Factory<MultiplayerGameActivity> {
        }
    }

}
