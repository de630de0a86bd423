/*
 * Declares an AndroidInjector for TestQuestionFragment together with the AndroidInjector.Factory
 * Builder that produces one per fragment instance.
 */
package ixvirio.togyah.app.v3.tests.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.tests.ui.customtest.TestQuestionFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestQuizBindings {

    public interface Subcomponent extends AndroidInjector<TestQuestionFragment> {
        interface Builder extends AndroidInjector.Factory<TestQuestionFragment> {}
    }
}
