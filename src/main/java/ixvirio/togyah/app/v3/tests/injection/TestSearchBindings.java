/*
 * Declares an AndroidInjector for TestSeriesFragment together with the AndroidInjector.Factory
 * Builder that produces one per fragment instance.
 */
package ixvirio.togyah.app.v3.tests.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.tests.ui.customtest.TestSeriesFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestSearchBindings {

    public interface Subcomponent extends AndroidInjector<TestSeriesFragment> {
        interface Builder extends AndroidInjector.Factory<TestSeriesFragment> {}
    }
}
