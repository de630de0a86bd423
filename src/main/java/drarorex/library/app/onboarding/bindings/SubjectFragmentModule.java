/*
 * Declares an AndroidInjector interface for ExamChooserFragment, with a nested factory interface
 * that creates such injectors from a fragment instance.
 */
package drarorex.library.app.onboarding.bindings;

import dagger.android.AndroidInjector;
import drarorex.library.app.onboarding.ui.boardchooser.ExamChooserFragment;

public abstract class SubjectFragmentModule {

    public interface Builder extends AndroidInjector<ExamChooserFragment> {
        interface Factory extends AndroidInjector.Factory<ExamChooserFragment> { }
    }
}
