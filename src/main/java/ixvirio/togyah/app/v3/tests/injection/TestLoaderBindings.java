/*
 * Declares an AndroidInjector for PaperReportFragment together with the AndroidInjector.Factory
 * Builder that produces one per fragment instance.
 */
package ixvirio.togyah.app.v3.tests.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.tests.ui.customtest.PaperReportFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestLoaderBindings {

    public interface Subcomponent extends AndroidInjector<PaperReportFragment> {
        interface Builder extends AndroidInjector.Factory<PaperReportFragment> {}
    }
}
