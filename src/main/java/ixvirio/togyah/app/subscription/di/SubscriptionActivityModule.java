/*
 * Declares the Dagger Android injector contract for SubscriptionActivity: a Subcomponent that
 * injects the activity, and a Builder that serves as its AndroidInjector.Factory.
 */
package ixvirio.togyah.app.subscription.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.subscription.ui.SubscriptionActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class SubscriptionActivityModule  {

    public interface Subcomponent extends AndroidInjector<SubscriptionActivity> {

        interface Builder extends AndroidInjector.Factory<SubscriptionActivity> {
        }
    }

}
