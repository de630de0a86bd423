/*
 * Declares an AndroidInjector interface for KlassChooserFragment, with a nested factory interface
 * that creates the injector from the fragment it receives.
 */
package drarorex.library.app.onboarding.bindings;

import dagger.android.AndroidInjector;
import drarorex.library.app.onboarding.ui.boardchooser.KlassChooserFragment;

public abstract class SyllabusFragmentModule {

    public interface Builder extends AndroidInjector<KlassChooserFragment> {
        interface Factory extends AndroidInjector.Factory<KlassChooserFragment> { }
    }
}
