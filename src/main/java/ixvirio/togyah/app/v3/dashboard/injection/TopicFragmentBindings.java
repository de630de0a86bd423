/*
 * Declares Dagger AndroidInjector and AndroidInjector.Factory interfaces typed to
 * MyProfileFragment; the abstract outer class only groups them and adds nothing else.
 */
package ixvirio.togyah.app.v3.dashboard.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.dashboard.ui.fragment.MyProfileFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TopicFragmentBindings {
  public interface Builder extends AndroidInjector<MyProfileFragment> {
    public interface Factory extends AndroidInjector.Factory<MyProfileFragment> {}
  }
}
