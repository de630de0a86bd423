/*
 * Declares the Dagger subcomponent that injects a StoryPlaylistDetailsActivity, with a nested
 * Builder acting as its AndroidInjector.Factory and no bindings of its own.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.newDesign.storyBoard.activities.StoryPlaylistDetailsActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class StoryPlaylistDetailsActivityModule {
    public interface StoryPlaylistDetailsActivitySubcomponent extends AndroidInjector<StoryPlaylistDetailsActivity> {
        public interface Builder extends AndroidInjector.Factory<StoryPlaylistDetailsActivity> {
        }
    }
}
