/*
 * Names the injector types for CustomTestWarmUpFragment: Subcomponent injects into that fragment,
 * and its Builder is the AndroidInjector.Factory creating one per instance.
 */
package ixvirio.togyah.app.v3.tests.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.tests.ui.customtest.CustomTestWarmUpFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestFragmentBindings {

    public interface Subcomponent extends AndroidInjector<CustomTestWarmUpFragment> {
        interface Builder extends AndroidInjector.Factory<CustomTestWarmUpFragment> {}
    }
}
