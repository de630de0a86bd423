/*
 * Declares an AndroidInjector subcomponent for VideosListActivity and, nested inside it, an
 * AndroidInjector.Factory that creates injectors for that same activity class.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.chapter.ui.activity.VideosListActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class VideosListActivityModule {
    public interface VideosListActivitySubcomponent extends AndroidInjector<VideosListActivity> {

        public interface VideosListActivitySubcomponentFactory extends AndroidInjector.Factory<VideosListActivity> {
        }
    }
}
