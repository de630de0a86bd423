/*
 * Declares an AndroidInjector type for FindGameOpponentActivity, plus a nested
 * AndroidInjector.Factory whose create method takes that activity instance. The outer abstract
 * class adds no members.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.challengeGame.games.ui.FindGameOpponentActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class FindGameOpponentBindings {

    public interface FindGameOpponentSubcomponent extends AndroidInjector<FindGameOpponentActivity> {
        interface FindGameOpponentSubcomponentFactory extends AndroidInjector.Factory<FindGameOpponentActivity> {
        }
    }

}
