/*
 * Member-injection helpers that write a ViewModel factory and a Schedulers instance directly into
 * SchoolDetailsFragment's fields.
 */
package drarorex.library.app.school.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import drarorex.library.navigation.Schedulers;

public final class SchoolFragmentInjector {
    public static final void setViewModelFactory(SchoolDetailsFragment schoolDetailsFragment, ViewModelProvider.Factory viewModelFactory) {
        schoolDetailsFragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Stores the given Schedulers in the fragment's schedulers field.
     */
    public static final void setNavigator(SchoolDetailsFragment schoolDetailsFragment, Schedulers schedulers) {
        schoolDetailsFragment.schedulers = schedulers;
    }
}
