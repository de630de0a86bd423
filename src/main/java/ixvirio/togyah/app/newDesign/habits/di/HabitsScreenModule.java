/*
 * Declares a Dagger AndroidInjector subcomponent and its Builder factory that perform members
 * injection into HabitsFragment.
 */
package ixvirio.togyah.app.newDesign.habits.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.newDesign.habits.ui.HabitsFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class HabitsScreenModule {

    public interface Subcomponent extends AndroidInjector<HabitsFragment> {

        interface Builder extends AndroidInjector.Factory<HabitsFragment> {
        }
    }
}
