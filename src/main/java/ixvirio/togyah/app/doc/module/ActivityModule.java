/*
 * Declares a Dagger Android subcomponent interface that injects TabDoubtFragment, with a nested
 * Builder that serves as its AndroidInjector.Factory.
 */
package ixvirio.togyah.app.doc.module;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.doc.tab.TabDoubtFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ActivityModule {

    public interface ActivitySubcomponent extends AndroidInjector<TabDoubtFragment> {

        interface Builder extends AndroidInjector.Factory<TabDoubtFragment> {}
    }
}
