/*
 * Declares a Dagger Android subcomponent with an AndroidInjector.Factory Builder, used to inject
 * members into GoalFragment.
 */
package ixvirio.togyah.app.v3.chapter.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.goal.ui.GoalFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ChapterListModule
{
    public interface Subcomponent extends AndroidInjector<GoalFragment>
    {
        interface Builder extends AndroidInjector.Factory<GoalFragment>
        {

        }
    }
}
