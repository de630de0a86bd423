/*
 * Declares the Dagger subcomponent that injects StoryActivity, along with the Builder interface
 * that serves as its AndroidInjector.Factory.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.stories.ui.activities.StoryActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class StoryActivityModule {

    public interface StoryActivitySubcomponent extends AndroidInjector<StoryActivity> {
        public interface Builder extends AndroidInjector.Factory<StoryActivity> {
        }
    }
}
