/*
 * Declares an AndroidInjector subcomponent for ExamOverViewActivity and, nested inside it, an
 * AndroidInjector.Factory that creates injectors for that same activity class.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.tests.ui.activity.ExamOverViewActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ExamOverViewActivityModule {
    public interface ExamOverViewActivitySubcomponent extends AndroidInjector<ExamOverViewActivity> {

        public interface ExamOverViewActivitySubcomponentFactory extends AndroidInjector.Factory<ExamOverViewActivity> {
        }
    }
}
