/*
 * Declares the Dagger Android injector contract for ExtendPlanFragment: a Subcomponent that
 * injects it, and a Builder that serves as its AndroidInjector.Factory.
 */
package ixvirio.togyah.app.subscription.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.subscription.ui.state.ExtendPlanFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ExtendPlanFragmentModule {

    public interface Subcomponent extends AndroidInjector<ExtendPlanFragment> {
        interface Builder extends AndroidInjector.Factory<ExtendPlanFragment> {}
    }
}
