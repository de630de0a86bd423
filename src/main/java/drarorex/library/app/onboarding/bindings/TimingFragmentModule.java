/*
 * Declares an AndroidInjector interface for SubjectSelectionFragment, plus a nested factory
 * interface that creates such injectors from the given fragment instance.
 */
package drarorex.library.app.onboarding.bindings;

import dagger.android.AndroidInjector;
import drarorex.library.app.onboarding.ui.boardchooser.SubjectSelectionFragment;

public abstract class TimingFragmentModule {

    public interface Builder extends AndroidInjector<SubjectSelectionFragment> {
        interface Factory extends AndroidInjector.Factory<SubjectSelectionFragment> { }
    }
}
