/*
 * Declares an AndroidInjector interface for the SchoolSearchFragment in the onboarding
 * boardchooser package, with a nested factory interface for creating it.
 */
package drarorex.library.app.onboarding.bindings;

import dagger.android.AndroidInjector;
import drarorex.library.app.onboarding.ui.boardchooser.SchoolSearchFragment;

public abstract class PlanFragmentModule {

    public interface Builder extends AndroidInjector<SchoolSearchFragment> {
        interface Factory extends AndroidInjector.Factory<SchoolSearchFragment> { }
    }
}
