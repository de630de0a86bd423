/*
 * Targets QuestionSetFilterSheet rather than an activity, nesting an AndroidInjector subcomponent
 * for it and, inside that, an AndroidInjector.Factory that creates injectors of that type.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.questionBank.ui.common.QuestionSetFilterSheet;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class QuestionBankFragmentModule {
    public interface QuestionSetFilterSheetSubcomponent extends AndroidInjector<QuestionSetFilterSheet> {

        public interface QuestionSetFilterSheetSubcomponentFactory extends AndroidInjector.Factory<QuestionSetFilterSheet> {
        }
    }
}
