/*
 * Declares the Dagger Android injector for GoalSearchFragment, together with a nested factory type
 * that creates that injector from a fragment instance.
 */
package ixvirio.togyah.app.drarorexSearch.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.drarorexSearch.ui.search.GoalSearchFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class SearchHistoryModule {

    public interface SubcomponentBuilder extends AndroidInjector<GoalSearchFragment> {
        interface SubcomponentFactory extends AndroidInjector.Factory<GoalSearchFragment> {

        }
    }
}
