/*
 * Declares, as nested interfaces, an AndroidInjector subcomponent for QuestionBankActivity and,
 * inside it, an AndroidInjector.Factory that creates injectors for that same activity.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.questionBank.ui.activity.QuestionBankActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class QuestionBankActivityModule {
    public interface QuestionBankActivitySubcomponent extends AndroidInjector<QuestionBankActivity> {

        public interface QuestionBankActivitySubcomponentFactory extends AndroidInjector.Factory<QuestionBankActivity> {
        }
    }
}
