/*
 * Declares an AndroidInjector subcomponent for GIFPlayerActivity and, nested inside it, an
 * AndroidInjector.Factory that creates injectors for that same activity type.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.concepts.ui.GIFPlayerActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class GIFPlayerActivityModule {
    public interface GIFPlayerActivitySubcomponent extends AndroidInjector<GIFPlayerActivity> {

        public interface GIFPlayerActivitySubcomponentFactory extends AndroidInjector.Factory<GIFPlayerActivity> {
        }
    }
}
