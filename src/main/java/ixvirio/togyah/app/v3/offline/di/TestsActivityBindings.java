/*
 * Declares a Dagger Android injector for OfflineSubjectsFragment from the offline tests subjects
 * package, with a nested Factory interface that produces such injectors.
 */
package ixvirio.togyah.app.v3.offline.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.offline.tests.subjects.OfflineSubjectsFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestsActivityBindings {


    /**
     * Dagger subcomponent that injects {@link OfflineSubjectsFragment}.
     */
    public interface Builder extends AndroidInjector<OfflineSubjectsFragment> {
        interface Factory extends AndroidInjector.Factory<OfflineSubjectsFragment> {
        }
    }
}
