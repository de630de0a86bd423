/*
 * Declares an AndroidInjector subcomponent for MainActivity and, nested inside it, an
 * AndroidInjector.Factory that creates injectors for that same activity.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.newDesign.MainActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class MainActivityModule {
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        public interface MainActivitySubcomponentFactory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
