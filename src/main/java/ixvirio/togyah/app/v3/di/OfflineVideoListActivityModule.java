/*
 * Holds an AndroidInjector subcomponent interface for OfflineVideoListActivity, with an
 * AndroidInjector.Factory nested inside it that creates injectors for that same activity.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.offline.videos.activity.OfflineVideoListActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class OfflineVideoListActivityModule {
    public interface OfflineVideoListActivitySubcomponent extends AndroidInjector<OfflineVideoListActivity> {

        public interface OfflineVideoListActivitySubcomponentFactory extends AndroidInjector.Factory<OfflineVideoListActivity> {
        }
    }
}
