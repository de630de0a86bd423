/*
 * Declares the Dagger subcomponent type for injecting a StoriesInnerFragment, with a nested
 * Builder as its AndroidInjector.Factory.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.stories.ui.cards.StoriesInnerFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class StoriesInnerFragmentModule {
    public interface StoriesInnerFragmentSubcomponent extends AndroidInjector<StoriesInnerFragment> {
        public interface Builder extends AndroidInjector.Factory<StoriesInnerFragment> {
        }
    }
}
