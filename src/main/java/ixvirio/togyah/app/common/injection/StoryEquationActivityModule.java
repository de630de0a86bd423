/*
 * Declares the Dagger subcomponent that injects a StoryEquationActivity, with a nested Builder
 * acting as its AndroidInjector.Factory and no bindings here.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.newDesign.storyBoard.activities.StoryEquationActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class StoryEquationActivityModule {
    public interface StoryEquationActivitySubcomponent extends AndroidInjector<StoryEquationActivity> {
        public interface Builder extends AndroidInjector.Factory<StoryEquationActivity> {
        }
    }
}
