/*
 * Declares a Dagger Android subcomponent whose nested Builder is an AndroidInjector.Factory, used
 * to inject members into ChapterFragment.
 */
package ixvirio.togyah.app.v3.chapter.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.chapter.ui.chapterdetail.ChapterFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ChapterBindingModule
{
    public interface Subcomponent extends AndroidInjector<ChapterFragment>
    {

        interface Builder extends AndroidInjector.Factory<ChapterFragment>
        {

        }
    }
}
