/*
 * Declares an AndroidInjector type for FindOpponentFragment2, plus a nested
 * AndroidInjector.Factory whose create method takes the fragment instance. The outer class has no
 * members of its own.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.challengeGame.games.ui.fragments.FindOpponentFragment2;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ChallengeFragmentBindingsM {

    public interface ChallengeFragmentBindingsMSubcomponent extends AndroidInjector<FindOpponentFragment2> {
        interface ChallengeFragmentBindingsMSubcomponentFactory extends AndroidInjector.Factory<FindOpponentFragment2> {
        }
    }

}
