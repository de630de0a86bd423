/*
 * Declares the Dagger Android injector for SearchFragment, together with a nested factory type
 * that creates that injector from a fragment instance.
 */
package ixvirio.togyah.app.drarorexSearch.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.drarorexSearch.ui.search.SearchFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class SearchResultsModule {

    public interface SubcomponentBuilder extends AndroidInjector<SearchFragment> {
        interface SubcomponentFactory extends AndroidInjector.Factory<SearchFragment> {

        }
    }
}
