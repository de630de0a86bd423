/*
 * Holds two nested interfaces for StoriesListActivity: an AndroidInjector subcomponent and, within
 * it, an AndroidInjector.Factory that creates injectors for that same activity.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.chapter.ui.activity.StoriesListActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class StoriesListActivityModule {
    public interface StoriesListActivitySubcomponent extends AndroidInjector<StoriesListActivity> {

        public interface StoriesListActivitySubcomponentFactory extends AndroidInjector.Factory<StoriesListActivity> {
        }
    }
}
