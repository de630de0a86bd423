/*
 * Declares, for Dagger Android, an injector for AnswerKeyPageFragment and its factory interface;
 * despite the module's name, the injected type is the page fragment.
 */
package ixvirio.togyah.app.v3.answerkey.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.answerkey.ui.page.AnswerKeyPageFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ReviewModule {

    public interface ReviewFragmentBuilder extends AndroidInjector<AnswerKeyPageFragment> {

        interface Builder extends AndroidInjector.Factory<AnswerKeyPageFragment> {
        }
    }
}
