/*
 * Declares the Dagger subcomponent that injects HabitsActivity. Its nested Builder is implicitly
 * public, as a member of an interface.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.newDesign.habits.ui.HabitsActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class HabitsActivityModule {

    public interface HabitsActivitySubcomponent extends AndroidInjector<HabitsActivity> {

        interface Builder extends AndroidInjector.Factory<HabitsActivity> {
        }
    }
}
