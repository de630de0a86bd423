/*
 * Declares, as nested interfaces, an AndroidInjector subcomponent for TestToolActivity and, inside
 * it, an AndroidInjector.Factory that creates injectors for that activity.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.tests.ui.activity.TestToolActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestToolActivityModule {
    public interface TestToolActivitySubcomponent extends AndroidInjector<TestToolActivity> {

        public interface TestToolActivitySubcomponentFactory extends AndroidInjector.Factory<TestToolActivity> {
        }
    }
}
