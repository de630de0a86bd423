package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.challengeGame.multiplayer.ui.binding.FindMultiPlayerArenaFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class MultiplayerFragmentBindingsQ {

    /**
     * Subcomponent whose injector performs member injection on a FindMultiPlayerArenaFragment. Its
     * Factory creates one injector per instance.
     */
    public interface ChallengeMultiplayerFragmentBindingsQSubcomponent extends AndroidInjector<FindMultiPlayerArenaFragment> {
        interface ChallengeMultiplayerFragmentBindingsQSubcomponentFactory extends AndroidInjector.Factory<FindMultiPlayerArenaFragment> {
        }
    }

}
