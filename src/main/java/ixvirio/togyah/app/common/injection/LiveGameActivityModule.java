/*
 * Declares the Dagger subcomponent that injects LiveGameActivity. Its Builder is implicitly public
 * because it is nested in an interface.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.challengeGame.games.ui.LiveGameActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class LiveGameActivityModule {

    public interface LiveGameActivitySubcomponent extends AndroidInjector<LiveGameActivity> {

        interface Builder extends AndroidInjector.Factory<LiveGameActivity> {
        }
    }
}
