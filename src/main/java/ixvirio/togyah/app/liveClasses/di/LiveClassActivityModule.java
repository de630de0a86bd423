/*
 * Declares a Dagger Android injector type for LiveClassActivity, with a nested factory interface
 * that takes an activity instance and returns its injector.
 */
package ixvirio.togyah.app.liveClasses.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.liveClasses.ui.activity.LiveClassActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
abstract public class LiveClassActivityModule {
  
  public interface LiveClassActivitySubcomponent extends AndroidInjector<LiveClassActivity> {
    
    interface Builder extends AndroidInjector.Factory<LiveClassActivity> {
    }
  }
}
