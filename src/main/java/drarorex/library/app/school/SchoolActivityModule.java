/*
 * Declares an injector type for SchoolDetailsFragment with a nested factory type; the class holds
 * no bindings.
 */
package drarorex.library.app.school;

import drarorex.library.app.school.ui.fragment.SchoolDetailsFragment;

public abstract class SchoolActivityModule {

    public interface Builder extends dagger.android.AndroidInjector<SchoolDetailsFragment> {
        interface Factory extends dagger.android.AndroidInjector.Factory<SchoolDetailsFragment> {
        }
    }
}
