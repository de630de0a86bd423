/*
 * Declares the Dagger Android subcomponent that injects members into VideosActivity, and the
 * factory that creates that injector for a given activity instance.
 */
package ixvirio.togyah.app.newDesign.videos.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.newDesign.videos.VideosActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class VideosActivityModule {
    public interface VideosActivitySubcomponent extends AndroidInjector<VideosActivity> {
        /**
         * Factory whose create(VideosActivity) returns the injector for that activity.
         */
        interface VideosActivitySubcomponentFactory extends AndroidInjector.Factory<VideosActivity> {
        }
    }
}
