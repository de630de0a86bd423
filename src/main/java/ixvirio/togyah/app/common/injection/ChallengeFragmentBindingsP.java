/*
 * Declares an AndroidInjector type for FindGameOpponentFragment, plus a nested
 * AndroidInjector.Factory whose create method takes that fragment instance. The outer abstract
 * class adds no members of its own.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.challengeGame.games.ui.fragments.FindGameOpponentFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ChallengeFragmentBindingsP {

    public interface ChallengeFragmentBindingsPSubcomponent extends AndroidInjector<FindGameOpponentFragment> {
        interface ChallengeFragmentBindingsPSubcomponentFactory extends AndroidInjector.Factory<FindGameOpponentFragment> {
        }
    }

}
