/*
 * Declares a subcomponent that injects TestQuestionFragment, whose nested AndroidInjector.Factory
 * type builds the injector for a given fragment instance.
 */
package ixvirio.togyah.app.v3.questionBank.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.questionBank.ui.common.TestQuestionFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ReviewFragmentBindingModule {

    public interface ReviewFragmentSubcomponent extends AndroidInjector<TestQuestionFragment> {
        interface ReviewFragmentSubcomponentBuilder extends AndroidInjector.Factory<TestQuestionFragment> {

        }
    }
}
