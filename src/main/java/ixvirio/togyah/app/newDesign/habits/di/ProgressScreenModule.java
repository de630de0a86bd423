package ixvirio.togyah.app.newDesign.habits.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.newDesign.habits.ui.HabitsContentFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Injector contract whose target is HabitsContentFragment, not a type named after this module. Look it
 * up by the fragment type.
 */
@EvdezoInclude
public abstract class ProgressScreenModule {

    public interface Subcomponent extends AndroidInjector<HabitsContentFragment> {

        interface Builder extends AndroidInjector.Factory<HabitsContentFragment> {
        }
    }
}
