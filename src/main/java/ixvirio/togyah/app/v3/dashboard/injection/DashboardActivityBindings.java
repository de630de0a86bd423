/*
 * Declares Dagger AndroidInjector and AndroidInjector.Factory interfaces typed to
 * DashboardActivity; the abstract outer class only groups them and declares nothing else.
 */
package ixvirio.togyah.app.v3.dashboard.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class DashboardActivityBindings {
  public interface Builder extends AndroidInjector<DashboardActivity> {
    public interface Factory extends AndroidInjector.Factory<DashboardActivity> {}
  }
}
