/*
 * Declares a subcomponent that injects FinishQuitDialog, with a nested AndroidInjector.Factory
 * type that builds an injector for a given dialog.
 */
package ixvirio.togyah.app.v3.questionBank.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.questionBank.ui.common.FinishQuitDialog;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ItemBindingModule {

    public interface ItemSubcomponent extends AndroidInjector<FinishQuitDialog> {
        interface ItemSubcomponentBuilder extends AndroidInjector.Factory<FinishQuitDialog> {
        }
    }
}
