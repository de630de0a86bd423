/*
 * Declares an injector type for SchoolSearchFragment with a nested factory type; the class holds
 * no bindings.
 */
package drarorex.library.app.school;

import drarorex.library.app.school.ui.fragment.SchoolSearchFragment;

public abstract class SchoolFragmentModule {

    public interface Builder extends dagger.android.AndroidInjector<SchoolSearchFragment> {
        interface Factory extends dagger.android.AndroidInjector.Factory<SchoolSearchFragment> {
        }
    }
}
