/*
 * Holds an AndroidInjector subcomponent interface for CustomTestAttemptedActivity, with an
 * AndroidInjector.Factory nested inside it that creates injectors for that same activity class.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.tests.ui.activity.CustomTestAttemptedActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class CustomTestAttemptedActivityModule {
    public interface CustomTestAttemptedActivitySubcomponent extends AndroidInjector<CustomTestAttemptedActivity> {

        public interface CustomTestAttemptedActivitySubcomponentFactory extends AndroidInjector.Factory<CustomTestAttemptedActivity> {
        }
    }
}
