package ixvirio.togyah.app.common.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.challengeGame.multiplayer.ui.binding.InProgressFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class MultiplayerFragmentBindingsW {

    /**
     * Subcomponent whose injector performs member injection on an InProgressFragment. Its Factory
     * creates one injector per instance.
     */
    public interface MultiplayerFragmentBindingsWSubcomponent extends AndroidInjector<InProgressFragment> {
        interface MultiplayerFragmentBindingsWSubcomponentFactory extends AndroidInjector.Factory<InProgressFragment> {
        }
    }

}
