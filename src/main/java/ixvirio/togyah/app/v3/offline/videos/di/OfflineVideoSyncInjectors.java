/*
 * Declares the dagger.android subcomponent and factory Dagger uses to inject members into
 * OfflineVideoSyncService; both interfaces are empty and inherit everything from AndroidInjector.
 */
package ixvirio.togyah.app.v3.offline.videos.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.offline.videos.services.OfflineVideoSyncService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class OfflineVideoSyncInjectors {
  public interface OfflineVideoSyncSubcomponent extends AndroidInjector<OfflineVideoSyncService> {

    interface OfflineVideoSyncSubcomponentFactory extends AndroidInjector.Factory<OfflineVideoSyncService> {

    }
  }

}
