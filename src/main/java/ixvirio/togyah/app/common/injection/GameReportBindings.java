/*
 * Declares an AndroidInjector type for GameReportActivity, plus a nested AndroidInjector.Factory
 * whose create method takes that activity. The outer abstract class adds no members.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.challengeGame.games.ui.GameReportActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
abstract public class GameReportBindings {
    public interface GameReportSubcomponent extends AndroidInjector<GameReportActivity> {
        interface GameReportSubcomponentFactory extends AndroidInjector.Factory<GameReportActivity> {
        }
    }

}
