/*
 * Declares an AndroidInjector for TestPauseFragment together with the AndroidInjector.Factory
 * Builder that produces one per fragment instance.
 */
package ixvirio.togyah.app.v3.tests.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.tests.ui.customtest.TestPauseFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestSettingsBindings {

    public interface Subcomponent extends AndroidInjector<TestPauseFragment> {
        interface Builder extends AndroidInjector.Factory<TestPauseFragment> {}
    }
}
