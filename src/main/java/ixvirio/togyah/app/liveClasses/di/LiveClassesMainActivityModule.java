/*
 * Holds the Dagger Android injector interface for LiveClassesMainActivity together with its nested
 * factory type, the same injector-and-factory pair the other activity modules here declare.
 */
package ixvirio.togyah.app.liveClasses.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.liveClasses.ui.activity.LiveClassesMainActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class LiveClassesMainActivityModule {
  
  public interface LiveClassesMainActivitySubcomponent extends AndroidInjector<LiveClassesMainActivity> {
    
    interface LiveClassesMainActivitySubcomponentBuilder extends AndroidInjector.Factory<LiveClassesMainActivity> {
    }
  }
}
