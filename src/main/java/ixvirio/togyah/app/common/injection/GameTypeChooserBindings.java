/*
 * Declares an AndroidInjector type for GameTypeChooserActivity, plus a nested
 * AndroidInjector.Factory whose create method takes that activity instance. The outer abstract
 * class adds no members.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.GameTypeChooserActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class GameTypeChooserBindings {

    public interface GameTypeChooserSubcomponent extends AndroidInjector<GameTypeChooserActivity> {
        interface GameTypeChooserSubcomponentFactory extends AndroidInjector.Factory<GameTypeChooserActivity> {
        }
    }

}
