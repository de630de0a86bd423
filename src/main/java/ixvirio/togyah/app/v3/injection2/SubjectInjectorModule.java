/*
 * Declares a Dagger Android injector for HomeFragment, whose nested Builder is the AndroidInjector
 * factory for that fragment.
 */
package ixvirio.togyah.app.v3.injection2;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.home.ui.fragment.HomeFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class SubjectInjectorModule {
    public interface SubjectSubcomponent extends AndroidInjector<HomeFragment> {
        interface Builder extends AndroidInjector.Factory<HomeFragment> {
        }
    }
}
