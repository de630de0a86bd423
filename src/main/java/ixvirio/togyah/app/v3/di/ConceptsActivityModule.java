/*
 * Declares an AndroidInjector subcomponent for ConceptsActivity and, nested inside it, an
 * AndroidInjector.Factory that creates injectors for the same activity type.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.concepts.ui.ConceptsActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ConceptsActivityModule {
    public interface ConceptsActivitySubcomponent extends AndroidInjector<ConceptsActivity> {

        public interface ConceptsActivitySubcomponentFactory extends AndroidInjector.Factory<ConceptsActivity> {
        }
    }
}
