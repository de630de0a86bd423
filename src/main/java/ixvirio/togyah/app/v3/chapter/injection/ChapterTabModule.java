/*
 * Declares a Dagger Android subcomponent whose nested Builder is an AndroidInjector.Factory, used
 * to inject members into LearnGoalFragment.
 */
package ixvirio.togyah.app.v3.chapter.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.chapter.ui.chapterdetail.LearnGoalFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ChapterTabModule {

    public interface Subcomponent extends AndroidInjector<LearnGoalFragment> {

        interface Builder extends AndroidInjector.Factory<LearnGoalFragment> {

        }
    }

}
