/*
 * Declares an AndroidInjector for QuestionListFragment together with the AndroidInjector.Factory
 * Builder that produces one per fragment instance.
 */
package ixvirio.togyah.app.v3.tests.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.tests.ui.customtest.QuestionListFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestSessionBindings {

    public interface Subcomponent extends AndroidInjector<QuestionListFragment> {
        interface Builder extends AndroidInjector.Factory<QuestionListFragment> {}
    }
}
