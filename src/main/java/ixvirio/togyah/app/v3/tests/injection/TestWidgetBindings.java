/*
 * Declares an AndroidInjector for ExamsHomeFragment together with the AndroidInjector.Factory
 * Builder that produces one per fragment instance.
 */
package ixvirio.togyah.app.v3.tests.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.tests.ui.customtest.ExamsHomeFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestWidgetBindings {

    public interface Subcomponent extends AndroidInjector<ExamsHomeFragment> {
        interface Builder extends AndroidInjector.Factory<ExamsHomeFragment> {}
    }
}
