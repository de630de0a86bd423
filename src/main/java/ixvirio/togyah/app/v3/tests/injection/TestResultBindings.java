/*
 * Names the injector types for TestInstructionFragment: Subcomponent injects into that fragment,
 * and its Builder is the AndroidInjector.Factory creating one per instance.
 */
package ixvirio.togyah.app.v3.tests.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.tests.ui.customtest.TestInstructionFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestResultBindings {

    public interface Subcomponent extends AndroidInjector<TestInstructionFragment> {
        interface Builder extends AndroidInjector.Factory<TestInstructionFragment> {}
    }
}
