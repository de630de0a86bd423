/*
 * Declares, as nested interfaces, an AndroidInjector subcomponent for LargeImageActivity and,
 * inside it, an AndroidInjector.Factory that creates injectors for that activity.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.concepts.ui.LargeImageActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class LargeImageActivityModule {
    public interface LargeImageActivitySubcomponent extends AndroidInjector<LargeImageActivity> {

        public interface LargeImageActivitySubcomponentFactory extends AndroidInjector.Factory<LargeImageActivity> {
        }
    }
}
