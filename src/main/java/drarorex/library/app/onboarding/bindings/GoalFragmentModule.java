/*
 * Declares an AndroidInjector interface for StreamChooserFragment, with a nested factory interface
 * that creates the injector from a fragment instance.
 */
package drarorex.library.app.onboarding.bindings;

import dagger.android.AndroidInjector;
import drarorex.library.app.onboarding.ui.boardchooser.StreamChooserFragment;

public abstract class GoalFragmentModule {

    public interface Builder extends AndroidInjector<StreamChooserFragment> {
        interface Factory extends AndroidInjector.Factory<StreamChooserFragment> { }
    }
}
