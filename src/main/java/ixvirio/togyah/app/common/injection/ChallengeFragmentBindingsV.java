/*
 * Declares an AndroidInjector type for LiveGameFragment, plus a nested AndroidInjector.Factory
 * whose create method takes that fragment instance. The outer abstract class adds no members of
 * its own.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.challengeGame.games.ui.fragments.LiveGameFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ChallengeFragmentBindingsV {

    public interface ChallengeFragmentBindingsVSubcomponent extends AndroidInjector<LiveGameFragment> {
        interface ChallengeFragmentBindingsVSubcomponentFactory extends AndroidInjector.Factory<LiveGameFragment> {
        }
    }

}
