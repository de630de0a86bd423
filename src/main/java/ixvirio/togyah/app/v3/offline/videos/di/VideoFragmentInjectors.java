/*
 * Declares the dagger.android subcomponent and factory Dagger uses to inject members into
 * ExoPlayerFragment; both interfaces are empty and inherit everything from AndroidInjector.
 */
package ixvirio.togyah.app.v3.offline.videos.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.newDesign.videos.player2.ExoPlayerFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class VideoFragmentInjectors {
    public interface VideoFragmentSubcomponent extends AndroidInjector<ExoPlayerFragment> {
        interface VideoFragmentSubcomponentFactory extends AndroidInjector.Factory<ExoPlayerFragment> {
        }
    }

}
