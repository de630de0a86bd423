/*
 * Declares the dagger.android subcomponent and factory Dagger uses to inject members into
 * HlsDownloaderService; both interfaces are empty and inherit everything from AndroidInjector.
 */
package ixvirio.togyah.app.v3.offline.videos.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.offline.videos.services.HlsDownloaderService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class HlsDownloaderInjectors {
  public interface HlsDownloaderSubcomponent extends AndroidInjector<HlsDownloaderService> {

    interface HlsDownloaderSubcomponentFactory extends AndroidInjector.Factory<HlsDownloaderService> {

    }
  }

}
