/*
 * Declares the Dagger Android subcomponent that injects members into ExoPlayerFragment2, together
 * with the factory that creates that injector for a given fragment instance.
 */
package ixvirio.togyah.app.newDesign.videos.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.newDesign.videos.player2.ExoPlayerFragment2;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class VideoCommentsActivityModule {
    public interface VideoCommentsActivitySubcomponent
            extends AndroidInjector<ExoPlayerFragment2> {
        /**
         * Factory that builds the injector for one ExoPlayerFragment2 instance through create().
         */
        interface VideoCommentsActivitySubcomponentFactory extends AndroidInjector.Factory
                <ExoPlayerFragment2> {

        }
    }
}
