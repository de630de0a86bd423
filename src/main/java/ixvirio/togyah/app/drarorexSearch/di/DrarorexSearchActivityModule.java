package ixvirio.togyah.app.drarorexSearch.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.drarorexSearch.ui.DrarorexSearchActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class DrarorexSearchActivityModule {

    /**
     * Injector for DrarorexSearchActivity; the nested factory builds one from each activity instance.
     */
    public interface SubcomponentBuilder extends AndroidInjector<DrarorexSearchActivity> {

        interface SubcomponentFactory extends AndroidInjector.Factory<DrarorexSearchActivity> {
        }
    }
}
