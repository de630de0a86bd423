/*
 * Declares, as nested interfaces, an AndroidInjector subcomponent for
 * OfflineVideoChapterListActivity and, inside it, an AndroidInjector.Factory that creates
 * injectors for that same activity class.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.offline.videos.activity.OfflineVideoChapterListActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class OfflineVideoChapterListActivityModule {
    public interface OfflineVideoChapterListActivitySubcomponent extends AndroidInjector<OfflineVideoChapterListActivity> {

        public interface OfflineVideoChapterListActivitySubcomponentFactory extends AndroidInjector.Factory<OfflineVideoChapterListActivity> {
        }
    }
}
