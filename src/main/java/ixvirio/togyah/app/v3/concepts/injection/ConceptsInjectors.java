package ixvirio.togyah.app.v3.concepts.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.concepts.ui.ConceptsFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Holds the injector subcomponent for the concepts fragment.
 */
@EvdezoInclude
public abstract class ConceptsInjectors {

    /**
     * This subcomponent is used to inject into the concepts fragment.
     */
    public interface ConceptSubcomponent extends AndroidInjector<ConceptsFragment> {

        /**
         * The factory that AndroidInjector uses to create this subcomponent for a
         * ConceptsFragment. It declares nothing of its own.
         */
        interface ConceptSubcomponentBuilder extends AndroidInjector.Factory<ConceptsFragment> {

        }
    }
}
