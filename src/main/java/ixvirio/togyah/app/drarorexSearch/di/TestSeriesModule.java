/*
 * Declares the Dagger Android injector for SearchVideosFragment, together with a nested factory
 * type that creates that injector from a fragment instance.
 */
package ixvirio.togyah.app.drarorexSearch.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.drarorexSearch.ui.search.SearchVideosFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestSeriesModule {

    public interface SubcomponentBuilder extends AndroidInjector<SearchVideosFragment> {
        interface SubcomponentFactory extends AndroidInjector.Factory<SearchVideosFragment> {

        }
    }
}
