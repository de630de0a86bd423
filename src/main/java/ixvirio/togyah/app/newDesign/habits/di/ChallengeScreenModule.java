/*
 * Declares a Dagger AndroidInjector subcomponent and its factory whose injection target is
 * HabitsSetupFragment, not a challenge-named type.
 */
package ixvirio.togyah.app.newDesign.habits.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.newDesign.habits.ui.HabitsSetupFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ChallengeScreenModule {

    public interface Subcomponent extends AndroidInjector<HabitsSetupFragment> {

        interface Builder extends AndroidInjector.Factory<HabitsSetupFragment> {
        }
    }
}
