/*
 * Names the injector types for ChapterChooserFragment: Subcomponent injects into that fragment,
 * and its Builder is the AndroidInjector.Factory creating one per instance.
 */
package ixvirio.togyah.app.v3.tests.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.tests.ui.customtest.ChapterChooserFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestActivityBindings {

    public interface Subcomponent extends AndroidInjector<ChapterChooserFragment> {
        interface Builder extends AndroidInjector.Factory<ChapterChooserFragment> {}
    }
}
