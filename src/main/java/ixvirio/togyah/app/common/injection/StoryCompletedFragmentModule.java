/*
 * Declares the Dagger subcomponent type for injecting a StoryCompletedFragment, with a nested
 * Builder extending AndroidInjector.Factory for that fragment.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.stories.ui.cards.StoryCompletedFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class StoryCompletedFragmentModule {

    public interface StoryCompletedFragmentSubcomponent extends AndroidInjector<StoryCompletedFragment> {
        public interface Builder extends AndroidInjector.Factory<StoryCompletedFragment> {
        }
    }
}
