/*
 * Declares the Dagger Android injector contract for ExtendTrialFragment: a Subcomponent that
 * injects it, and a Builder that serves as its AndroidInjector.Factory.
 */
package ixvirio.togyah.app.subscription.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.subscription.ui.state.ExtendTrialFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ExtendTrialFragmentModule {

    public interface Subcomponent extends AndroidInjector<ExtendTrialFragment> {
        interface Builder extends AndroidInjector.Factory<ExtendTrialFragment> {}
    }
}
