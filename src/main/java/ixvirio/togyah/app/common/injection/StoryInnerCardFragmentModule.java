/*
 * Declares the Dagger subcomponent that injects a StoryInnerCardFragment, with a nested Builder as
 * its AndroidInjector.Factory and nothing else.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.stories.ui.cards.StoryInnerCardFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class StoryInnerCardFragmentModule {
    public interface StoryInnerCardFragmentSubcomponent extends AndroidInjector<StoryInnerCardFragment> {
        public interface Builder extends AndroidInjector.Factory<StoryInnerCardFragment> {
        }
    }
}
