/*
 * Declares, as nested interfaces, an AndroidInjector subcomponent for AnswerKeyActivity and,
 * inside it, an AndroidInjector.Factory that creates injectors for that activity.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.answerkey.ui.AnswerKeyActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class AnswerKeyActivityModule {
    public interface AnswerKeyActivitySubcomponent extends AndroidInjector<AnswerKeyActivity> {

        public interface AnswerKeyActivitySubcomponentFactory extends AndroidInjector.Factory<AnswerKeyActivity> {
        }
    }
}
