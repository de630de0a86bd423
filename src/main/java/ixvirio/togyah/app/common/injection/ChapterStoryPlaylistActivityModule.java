/*
 * Declares the Dagger subcomponent type that injects a ChapterStoryPlaylistActivity, with a nested
 * Builder acting as its AndroidInjector.Factory and no bindings of its own.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.newDesign.storyBoard.activities.ChapterStoryPlaylistActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ChapterStoryPlaylistActivityModule {

    public interface ChapterStoryPlaylistActivitySubcomponent extends AndroidInjector<ChapterStoryPlaylistActivity> {
        public interface Builder extends AndroidInjector.Factory<ChapterStoryPlaylistActivity> {
        }
    }
}
