/*
 * Declares an AndroidInjector for PaperSelectionDialog together with the AndroidInjector.Factory
 * Builder that produces one per dialog instance.
 */
package ixvirio.togyah.app.v3.tests.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.v3.tests.ui.customtest.PaperSelectionDialog;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class TestReceiverBindings {

    public interface Subcomponent extends AndroidInjector<PaperSelectionDialog> {
        interface Builder extends AndroidInjector.Factory<PaperSelectionDialog> {}
    }
}
