/*
 * Declares the Dagger Android injector for ChapterSearchFragment, together with a nested factory
 * type that creates that injector from a fragment instance.
 */
package ixvirio.togyah.app.drarorexSearch.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.drarorexSearch.ui.search.ChapterSearchFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class SearchFilterModule {

    public interface SubcomponentBuilder extends AndroidInjector<ChapterSearchFragment> {
        interface SubcomponentFactory extends AndroidInjector.Factory<ChapterSearchFragment> {

        }
    }
}
