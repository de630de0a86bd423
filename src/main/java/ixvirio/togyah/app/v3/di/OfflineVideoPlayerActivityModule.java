/*
 * Declares an AndroidInjector subcomponent for OfflineVideoPlayerActivity and, nested inside it,
 * an AndroidInjector.Factory that creates injectors for that same activity class.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.offline.videos.activity.OfflineVideoPlayerActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class OfflineVideoPlayerActivityModule {
    public interface OfflineVideoPlayerActivitySubcomponent extends AndroidInjector<OfflineVideoPlayerActivity> {

        public interface OfflineVideoPlayerActivitySubcomponentFactory extends AndroidInjector.Factory<OfflineVideoPlayerActivity> {
        }
    }
}
