/*
 * Holds an AndroidInjector subcomponent interface for TestsActivity, with an
 * AndroidInjector.Factory nested inside it that creates injectors for that activity.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.tests.ui.activity.TestsActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestsActivityModule {
    public interface TestsActivitySubcomponent extends AndroidInjector<TestsActivity> {

        public interface TestsActivitySubcomponentFactory extends AndroidInjector.Factory<TestsActivity> {
        }
    }
}
