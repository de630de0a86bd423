/*
 * Declares the Dagger Android subcomponent that injects members into YouTubeVideoFragment, plus
 * the factory that creates that injector for a given fragment instance.
 */
package ixvirio.togyah.app.newDesign.videos.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.newDesign.videos.player2.YouTubeVideoFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class VideoUploadActivityModule {
    public interface VideoUploadActivitySubcomponent extends AndroidInjector<YouTubeVideoFragment> {
        /**
         * Factory whose create(YouTubeVideoFragment) returns the injector for that fragment.
         */
        interface VideoUploadActivitySubcomponentFactory extends AndroidInjector.Factory<YouTubeVideoFragment> {
        }
    }
}
