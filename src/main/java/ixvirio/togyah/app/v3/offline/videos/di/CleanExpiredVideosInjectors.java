/*
 * Declares the dagger.android subcomponent and factory Dagger uses to inject members into
 * CleanExpiredVideosService; AndroidInjector supplies the inject method, so neither interface
 * declares anything.
 */
package ixvirio.togyah.app.v3.offline.videos.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.offline.videos.services.CleanExpiredVideosService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class CleanExpiredVideosInjectors {

    public interface CleanExpiredVideosSubcomponent extends AndroidInjector<CleanExpiredVideosService> {

        interface CleanExpiredVideosSubcomponentFactory extends AndroidInjector.Factory<CleanExpiredVideosService> {
        }
    }

}
