/*
 * Declares, as nested interfaces, an AndroidInjector subcomponent for ExamsListActivity and,
 * inside it, an AndroidInjector.Factory that creates injectors for that activity.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.tests.ui.activity.ExamsListActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ExamsListActivityModule {
    public interface ExamsListActivitySubcomponent extends AndroidInjector<ExamsListActivity> {

        public interface ExamsListActivitySubcomponentFactory extends AndroidInjector.Factory<ExamsListActivity> {
        }
    }
}
