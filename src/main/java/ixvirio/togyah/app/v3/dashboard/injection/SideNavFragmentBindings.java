/*
 * Declares Dagger AndroidInjector and AndroidInjector.Factory interfaces typed to SideNavFragment,
 * nested inside an abstract holder class with no members of its own.
 */
package ixvirio.togyah.app.v3.dashboard.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.dashboard.ui.fragment.SideNavFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class SideNavFragmentBindings {
  public interface Builder extends AndroidInjector<SideNavFragment> {
    public interface Factory extends AndroidInjector.Factory<SideNavFragment> {}
  }
}
