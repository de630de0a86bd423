/*
 * Declares a subcomponent that injects QuestionSetActivity, with a nested AndroidInjector.Factory
 * type that builds an injector for a given activity instance.
 */
package ixvirio.togyah.app.v3.questionBank.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.questionBank.ui.activity.QuestionSetActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ActivityBindingModule {

    public interface ActivitySubcomponent extends AndroidInjector<QuestionSetActivity> {
        interface ActivitySubcomponentBuilder extends AndroidInjector.Factory<QuestionSetActivity> {

        }
    }
}
