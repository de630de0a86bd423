/*
 * Declares an AndroidInjector type for LiveChallengeGameFragment, plus a nested
 * AndroidInjector.Factory whose create method takes that fragment instance. The outer abstract
 * class adds no members of its own.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.challengeGame.games.ui.fragments.LiveChallengeGameFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ChallengeFragmentBindingsU {

    public interface ChallengeFragmentBindingsUSubcomponent extends AndroidInjector<LiveChallengeGameFragment> {
        interface ChallengeFragmentBindingsUSubcomponentFactory extends AndroidInjector.Factory<LiveChallengeGameFragment> {
        }
    }

}
