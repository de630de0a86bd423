/*
 * Declares, for Dagger Android, an injector for AnswerKeyFragment together with its factory
 * interface; it holds no bindings or methods of its own.
 */
package ixvirio.togyah.app.v3.answerkey.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.answerkey.ui.page.AnswerKeyFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public  abstract class AnswerKeyModule {

    public interface AnswerKeyFragmentBuilder extends AndroidInjector<AnswerKeyFragment> {

        interface Builder extends AndroidInjector.Factory<AnswerKeyFragment> {
        }
    }
}
