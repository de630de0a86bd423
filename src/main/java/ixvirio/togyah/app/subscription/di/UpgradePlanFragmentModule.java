/*
 * Declares the Dagger Android injector contract for UpgradePlanFragment: a Subcomponent that
 * injects it, and a Builder that serves as its AndroidInjector.Factory.
 */
package ixvirio.togyah.app.subscription.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.subscription.ui.state.UpgradePlanFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class UpgradePlanFragmentModule {

    public interface Subcomponent extends AndroidInjector<UpgradePlanFragment> {
        interface Builder extends AndroidInjector.Factory<UpgradePlanFragment> {}
    }
}
