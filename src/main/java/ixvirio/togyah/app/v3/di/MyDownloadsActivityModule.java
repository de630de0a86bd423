/*
 * Holds two nested interfaces for MyDownloadsActivity: an AndroidInjector subcomponent and, within
 * it, an AndroidInjector.Factory that creates injectors for that same activity class.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.offline.activity.MyDownloadsActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class MyDownloadsActivityModule {
    public interface MyDownloadsActivitySubcomponent extends AndroidInjector<MyDownloadsActivity> {

        public interface MyDownloadsActivitySubcomponentFactory extends AndroidInjector.Factory<MyDownloadsActivity> {
        }
    }
}
