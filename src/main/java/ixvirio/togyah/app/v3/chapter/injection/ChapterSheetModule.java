/*
 * Declares a Dagger Android subcomponent whose nested Builder is an AndroidInjector.Factory, used
 * to inject members into ChapterReviseFragment.
 */
package ixvirio.togyah.app.v3.chapter.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.chapter.ui.chapterdetail.ChapterReviseFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ChapterSheetModule {

    public interface Subcomponent extends AndroidInjector<ChapterReviseFragment> {

        interface Builder extends AndroidInjector.Factory<ChapterReviseFragment> {

        }
    }
}
