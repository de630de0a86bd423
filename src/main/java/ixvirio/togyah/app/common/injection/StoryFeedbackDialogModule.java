/*
 * Declares the Dagger subcomponent type for injecting a StoryFeedbackDialog, with a nested Builder
 * that is its AndroidInjector.Factory.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.stories.ui.cards.StoryFeedbackDialog;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class StoryFeedbackDialogModule {

    public interface StoryFeedbackDialogSubcomponent extends AndroidInjector<StoryFeedbackDialog> {
        public interface Builder extends AndroidInjector.Factory<StoryFeedbackDialog> {
        }
    }
}
