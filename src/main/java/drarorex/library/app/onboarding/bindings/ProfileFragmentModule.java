/*
 * Declares an AndroidInjector interface for IntroFragment, with a nested factory interface that
 * creates such injectors from a fragment instance.
 */
package drarorex.library.app.onboarding.bindings;

import dagger.android.AndroidInjector;
import drarorex.library.app.onboarding.ui.boardchooser.IntroFragment;

public abstract class ProfileFragmentModule {

    public interface Builder extends AndroidInjector<IntroFragment > {
        interface Factory extends AndroidInjector.Factory<IntroFragment > { }
    }
}
