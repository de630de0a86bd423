/*
 * Holds an AndroidInjector subcomponent interface for GoalDetailsActivity, with an
 * AndroidInjector.Factory nested inside it that creates injectors for that same activity class.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.chapter.ui.activity.GoalDetailsActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class GoalDetailsActivityModule {
    public interface GoalDetailsActivitySubcomponent extends AndroidInjector<GoalDetailsActivity> {

        public interface GoalDetailsActivitySubcomponentFactory extends AndroidInjector.Factory<GoalDetailsActivity> {
        }
    }
}
