package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.challengeGame.multiplayer.ui.binding.EndGameFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class MultiplayerFragmentBindingsY {

    /**
     * Subcomponent injecting an EndGameFragment. Its nested Factory creates an injector for each
     * fragment instance.
     */
    public interface ChallengeMultiplayerFragmentBindingsYSubcomponent extends AndroidInjector<EndGameFragment> {
        interface ChallengeMultiplayerFragmentBindingsYSubcomponentFactory extends AndroidInjector.Factory<EndGameFragment> {
        }
    }

}
