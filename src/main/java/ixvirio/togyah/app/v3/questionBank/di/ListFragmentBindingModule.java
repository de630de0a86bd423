/*
 * Declares a subcomponent that injects QuestionFragment, whose nested AndroidInjector.Factory type
 * builds the injector for a given fragment instance.
 */
package ixvirio.togyah.app.v3.questionBank.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.questionBank.ui.common.QuestionFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ListFragmentBindingModule {

    public interface ListFragmentSubcomponent extends AndroidInjector<QuestionFragment> {
        interface ListFragmentSubcomponentBuilder extends AndroidInjector.Factory<QuestionFragment> {

        }
    }
}
