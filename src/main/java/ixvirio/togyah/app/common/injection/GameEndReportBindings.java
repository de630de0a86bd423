/*
 * Declares an AndroidInjector type for GameEndReportActivity, plus a nested
 * AndroidInjector.Factory whose create method takes that activity. The outer abstract class adds
 * no members.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.challengeGame.games.ui.GameEndReportActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
abstract public class GameEndReportBindings {
    public interface GameEndReportSubcomponent extends AndroidInjector<GameEndReportActivity> {
        interface GameEndReportSubcomponentFactory extends AndroidInjector.Factory<GameEndReportActivity> {
        }
    }

}
