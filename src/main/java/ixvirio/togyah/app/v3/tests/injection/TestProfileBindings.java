/*
 * Declares an AndroidInjector for TakeTestFragment together with the AndroidInjector.Factory
 * Builder that produces one per fragment instance.
 */
package ixvirio.togyah.app.v3.tests.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.tests.ui.customtest.TakeTestFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestProfileBindings {

    public interface Subcomponent extends AndroidInjector<TakeTestFragment> {
        interface Builder extends AndroidInjector.Factory<TakeTestFragment> {}
    }
}
