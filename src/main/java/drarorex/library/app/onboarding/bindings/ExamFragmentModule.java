/*
 * Declares an AndroidInjector interface for SyllabusPreviewFragment, plus a nested factory
 * interface that builds that injector from a given fragment instance.
 */
package drarorex.library.app.onboarding.bindings;

import dagger.android.AndroidInjector;
import drarorex.library.app.onboarding.ui.boardchooser.SyllabusPreviewFragment;

public abstract class ExamFragmentModule {

    public interface Builder extends AndroidInjector<SyllabusPreviewFragment> {
        interface Factory extends AndroidInjector.Factory<SyllabusPreviewFragment> { }
    }
}
