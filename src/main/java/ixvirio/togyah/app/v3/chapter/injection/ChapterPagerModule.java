/*
 * Declares a Dagger Android subcomponent with an AndroidInjector.Factory Builder, used to inject
 * members into GoalBaseFragment.
 */
package ixvirio.togyah.app.v3.chapter.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.goal.ui.GoalBaseFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ChapterPagerModule
{
    public interface Subcomponent extends AndroidInjector<GoalBaseFragment>
    {
        interface Builder extends AndroidInjector.Factory<GoalBaseFragment>
        {

        }
    }
}
