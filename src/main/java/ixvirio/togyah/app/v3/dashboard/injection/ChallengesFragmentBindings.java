/*
 * Declares Dagger AndroidInjector and AndroidInjector.Factory interfaces typed to
 * ChallengesFragment, nested inside an abstract holder class that adds no members of its own.
 */
package ixvirio.togyah.app.v3.dashboard.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.dashboard.ui.fragment.ChallengesFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ChallengesFragmentBindings {
  public interface Builder extends AndroidInjector<ChallengesFragment> {
    public interface Factory extends AndroidInjector.Factory<ChallengesFragment> {}
  }
}
