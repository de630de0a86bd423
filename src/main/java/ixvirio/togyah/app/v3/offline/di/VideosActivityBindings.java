/*
 * Declares a Dagger Android injector for the OfflineSubjectsFragment in the offline videos
 * activity package, with a nested Factory interface that produces such injectors.
 */
package ixvirio.togyah.app.v3.offline.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.offline.videos.activity.OfflineSubjectsFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class VideosActivityBindings {


    /**
     * Dagger subcomponent that injects {@link OfflineSubjectsFragment}.
     */
    public interface Builder extends AndroidInjector<OfflineSubjectsFragment> {
        interface Factory extends AndroidInjector.Factory<OfflineSubjectsFragment> {
        }
    }
}
