/*
 * Declares an AndroidInjector for CustomTestFragment together with the AndroidInjector.Factory
 * Builder that produces one per fragment instance.
 */
package ixvirio.togyah.app.v3.tests.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.tests.ui.customtest.CustomTestFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestServiceBindings {

    public interface Subcomponent extends AndroidInjector<CustomTestFragment> {
        interface Builder extends AndroidInjector.Factory<CustomTestFragment> {}
    }
}
