/*
 * Declares the Dagger Android subcomponent that injects members into VideoPlayingActivity, and the
 * factory that creates that injector for a given activity instance.
 */
package ixvirio.togyah.app.newDesign.videos.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class VideoPlayingActivityModule {
    public interface VideoPlayingActivitySubcomponent extends AndroidInjector<VideoPlayingActivity> {
        /**
         * Factory whose create(VideoPlayingActivity) returns the injector for that activity.
         */
        interface VideoPlayingActivitySubcomponentFactory extends AndroidInjector.Factory<VideoPlayingActivity> {
        }
    }
}
