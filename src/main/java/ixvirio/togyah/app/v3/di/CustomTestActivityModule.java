/*
 * Declares, as nested interfaces, an AndroidInjector subcomponent for CustomTestActivity and,
 * inside it, the AndroidInjector.Factory that creates injectors for that activity class.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.tests.ui.activity.CustomTestActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class CustomTestActivityModule {
    public interface CustomTestActivitySubcomponent extends AndroidInjector<CustomTestActivity> {

        public interface CustomTestActivitySubcomponentFactory extends AndroidInjector.Factory<CustomTestActivity> {
        }
    }
}
