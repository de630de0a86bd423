/*
 * Declares an AndroidInjector for TestOverviewFragment together with the AndroidInjector.Factory
 * Builder that produces one per fragment instance.
 */
package ixvirio.togyah.app.v3.tests.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.tests.ui.customtest.TestOverviewFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestProviderBindings {

    public interface Subcomponent extends AndroidInjector<TestOverviewFragment> {
        interface Builder extends AndroidInjector.Factory<TestOverviewFragment> {}
    }
}
