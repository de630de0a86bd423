/*
 * Holds two nested interfaces for ExamReportActivity: an AndroidInjector subcomponent and, within
 * it, an AndroidInjector.Factory that creates injectors for that same activity.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.tests.ui.activity.ExamReportActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ExamReportActivityModule {
    public interface ExamReportActivitySubcomponent extends AndroidInjector<ExamReportActivity> {

        public interface ExamReportActivitySubcomponentFactory extends AndroidInjector.Factory<ExamReportActivity> {
        }
    }
}
