/*
 * Declares the Dagger subcomponent type for StoryIntroFragment injection, with a nested Builder
 * extending AndroidInjector.Factory for that fragment.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.stories.ui.cards.StoryIntroFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class StoryIntroFragmentModule {

    public interface StoryIntroFragmentSubcomponent extends AndroidInjector<StoryIntroFragment> {
        public interface Builder extends AndroidInjector.Factory<StoryIntroFragment> {
        }
    }
}
