package ixvirio.togyah.app.newDesign.habits.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.newDesign.habits.ui.HabitsFragment2;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Injector contract whose target is HabitsFragment2, not a type named after this module. Look it
 * up by the fragment type.
 */
@EvdezoInclude
public abstract class ProgressScreenModule {

    public interface Subcomponent extends AndroidInjector<HabitsFragment2> {

        interface Builder extends AndroidInjector.Factory<HabitsFragment2> {
        }
    }
}
