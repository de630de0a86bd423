/*
 * Declares an AndroidInjector for ExamReportFragment together with the AndroidInjector.Factory
 * Builder that produces one per fragment instance.
 */
package ixvirio.togyah.app.v3.tests.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.tests.ui.customtest.ExamReportFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestPresenterBindings {

    public interface Subcomponent extends AndroidInjector<ExamReportFragment> {
        interface Builder extends AndroidInjector.Factory<ExamReportFragment> {}
    }
}
