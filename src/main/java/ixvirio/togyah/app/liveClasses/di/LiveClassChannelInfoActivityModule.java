/*
 * Holds the Dagger Android injector interface for LiveClassChannelInfoActivity and its nested
 * factory, which takes an activity instance and returns the injector that fills its dependencies.
 */
package ixvirio.togyah.app.liveClasses.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.liveClasses.ui.activity.LiveClassChannelInfoActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class LiveClassChannelInfoActivityModule {
  
  public interface LiveClassChannelInfoActivitySubcomponent extends AndroidInjector<LiveClassChannelInfoActivity> {
    
    interface LiveClassChannelInfoActivitySubcomponentBuilder extends AndroidInjector.Factory<LiveClassChannelInfoActivity> {
    }
  }
}
