/*
 * Declares Dagger AndroidInjector and AndroidInjector.Factory interfaces typed to
 * TestSeriesHomeFragment; the abstract outer class only groups the two and adds nothing else.
 */
package ixvirio.togyah.app.v3.dashboard.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.dashboard.ui.fragment.TestSeriesHomeFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class PracticeFragmentBindings {
  public interface Builder extends AndroidInjector<TestSeriesHomeFragment> {
    public interface Factory extends AndroidInjector.Factory<TestSeriesHomeFragment> {}
  }
}
