/*
 * Declares an AndroidInjector type for FindUserOpponentFragment, plus a nested
 * AndroidInjector.Factory whose create method takes that fragment instance. The outer abstract
 * class adds no members of its own.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.challengeGame.games.ui.fragments.FindUserOpponentFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ChallengeFragmentBindingsN {

    public interface ChallengeFragmentBindingsNSubcomponent extends AndroidInjector<FindUserOpponentFragment> {
        interface ChallengeFragmentBindingsNSubcomponentFactory extends AndroidInjector.Factory<FindUserOpponentFragment> {
        }
    }

}
