/*
 * Field-injection helper that stores a ViewModel factory on an AddSchoolActivity so its onCreate
 * can build the SchoolSearchViewModel.
 */
package drarorex.library.app.school.ui;

import androidx.lifecycle.ViewModelProvider;

public final class AddSchoolActivityInjector {
    public static final void injectViewModelFactory(AddSchoolActivity addSchoolActivity, ViewModelProvider.Factory viewModelFactory) {
        addSchoolActivity.viewModelFactory = viewModelFactory;
    }
}
