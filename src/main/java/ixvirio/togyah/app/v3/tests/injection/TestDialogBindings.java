/*
 * Declares the injector for ChapterDurationFragment, with a nested Builder that, as an
 * AndroidInjector.Factory, creates it from a given fragment instance.
 */
package ixvirio.togyah.app.v3.tests.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.tests.ui.customtest.ChapterDurationFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestDialogBindings {

    public interface Subcomponent extends AndroidInjector<ChapterDurationFragment> {
        interface Builder extends AndroidInjector.Factory<ChapterDurationFragment> {}
    }

}
