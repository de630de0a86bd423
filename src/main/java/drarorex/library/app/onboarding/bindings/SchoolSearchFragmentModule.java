/*
 * Declares an AndroidInjector interface for the SchoolSearchFragment in the school.ui.fragment
 * package, plus a nested factory interface that creates it.
 */
package drarorex.library.app.onboarding.bindings;

import dagger.android.AndroidInjector;
import drarorex.library.app.school.ui.fragment.SchoolSearchFragment;

public abstract class SchoolSearchFragmentModule {

    public interface Builder extends AndroidInjector<SchoolSearchFragment> {
        interface Factory extends AndroidInjector.Factory<SchoolSearchFragment> { }
    }
}
