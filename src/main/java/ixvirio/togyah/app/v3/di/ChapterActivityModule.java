/*
 * Holds two nested interfaces for ChapterActivity: an AndroidInjector subcomponent and, nested
 * within it, an AndroidInjector.Factory that creates injectors of that type.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.chapter.ui.activity.ChapterActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ChapterActivityModule {
    public interface ChapterActivitySubcomponent extends AndroidInjector<ChapterActivity> {

        public interface ChapterActivitySubcomponentFactory extends AndroidInjector.Factory<ChapterActivity> {
        }
    }
}
