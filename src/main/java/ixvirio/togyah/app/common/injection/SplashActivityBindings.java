/*
 * Declares the subcomponent that injects a SplashActivity, whose builder is an AndroidInjector
 * factory for that activity.
 */
package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.splash.ui.SplashActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class SplashActivityBindings {

    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        interface Builder extends AndroidInjector.Factory<SplashActivity> {}
    }
}
