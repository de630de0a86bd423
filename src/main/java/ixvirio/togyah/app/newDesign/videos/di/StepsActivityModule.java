/*
 * Declares the Dagger Android subcomponent used to inject StepsActivity, along with the factory
 * that creates that injector for a given StepsActivity instance.
 */
package ixvirio.togyah.app.newDesign.videos.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.newDesign.lessons.StepsActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class StepsActivityModule {
    public interface StepsActivitySubcomponent extends AndroidInjector<StepsActivity> {
        /**
         * Factory whose create(StepsActivity) returns the injector for that instance.
         */
        interface StepsActivitySubcomponentFactory extends AndroidInjector.Factory<StepsActivity> {
        }
    }
}
