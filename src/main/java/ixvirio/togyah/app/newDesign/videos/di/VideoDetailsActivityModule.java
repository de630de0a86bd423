/*
 * Declares the Dagger Android subcomponent that injects members into ExoPlayerFragment, along with
 * the factory that creates it for a given fragment instance.
 */
package ixvirio.togyah.app.newDesign.videos.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.newDesign.videos.player2.ExoPlayerFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class VideoDetailsActivityModule {
    public interface VideoDetailsActivitySubcomponent extends AndroidInjector<ExoPlayerFragment> {
        /**
         * Factory whose create(ExoPlayerFragment) returns the injector for that fragment.
         */
        interface VideoDetailsActivitySubcomponentFactory extends AndroidInjector.Factory<ExoPlayerFragment> {
        }
    }
}
