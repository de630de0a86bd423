/*
 * Declares a Dagger Android subcomponent interface that injects DashboardFragment, with a nested
 * Builder that extends AndroidInjector.Factory to create that fragment's injector.
 */
package ixvirio.togyah.app.doc.module;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.newDesign.dashboard.DashboardFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class DashboardFragmentModule {

    public interface DashboardFragmentSubcomponent extends AndroidInjector<DashboardFragment> {

        interface Builder extends AndroidInjector.Factory<DashboardFragment> {}
    }
}
