/*
 * Declares Dagger AndroidInjector and nested AndroidInjector.Factory interfaces typed to
 * HomeFragment, held in an otherwise empty abstract class.
 */
package ixvirio.togyah.app.v3.dashboard.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.home.ui.fragment.HomeFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ResultStateBindings {
  public interface Builder extends AndroidInjector<HomeFragment> {
    public interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
