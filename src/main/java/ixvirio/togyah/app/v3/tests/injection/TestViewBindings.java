/*
 * Declares an AndroidInjector for ExamsListFragment together with the AndroidInjector.Factory
 * Builder that produces one per fragment instance.
 */
package ixvirio.togyah.app.v3.tests.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.tests.ui.customtest.ExamsListFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestViewBindings {

    public interface Subcomponent extends AndroidInjector<ExamsListFragment> {
        interface Builder extends AndroidInjector.Factory<ExamsListFragment> {}
    }
}
