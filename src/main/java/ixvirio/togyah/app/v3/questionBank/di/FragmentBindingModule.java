/*
 * Declares a subcomponent that injects QuestionsOverviewFragment, whose nested
 * AndroidInjector.Factory type builds the injector for a given fragment instance.
 */
package ixvirio.togyah.app.v3.questionBank.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.questionBank.ui.common.QuestionsOverviewFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class FragmentBindingModule {

    public interface FragmentSubcomponent extends AndroidInjector<QuestionsOverviewFragment> {
        interface FragmentSubcomponentBuilder extends AndroidInjector.Factory<QuestionsOverviewFragment> {
        }
    }
}
