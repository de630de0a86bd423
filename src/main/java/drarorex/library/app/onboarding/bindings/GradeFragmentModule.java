/*
 * Declares an AndroidInjector interface for PurposeFragment, with a nested factory interface that
 * creates the injector from the fragment it receives.
 */
package drarorex.library.app.onboarding.bindings;

import dagger.android.AndroidInjector;
import drarorex.library.app.onboarding.ui.boardchooser.PurposeFragment;

public abstract class GradeFragmentModule {

    public interface Builder extends AndroidInjector<PurposeFragment > {
        interface Factory extends AndroidInjector.Factory<PurposeFragment > { }
    }
}
