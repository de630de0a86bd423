/*
 * Member-injection helpers for SchoolSearchFragment, each assigning one dependency to a field of
 * the fragment: a ViewModel factory, a Schedulers instance, a ResourcesProvider and a Gson. Each
 * is a plain reference assignment with no checks.
 */
package drarorex.library.app.school.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.ResourcesProvider;

public final class SchoolSettingsFragmentInjector {
    public static final void setViewModelFactory(SchoolSearchFragment schoolSearchFragment, ViewModelProvider.Factory viewModelFactory) {
        schoolSearchFragment.viewModelFactory = viewModelFactory;
    }

    public static final void setNavigator(SchoolSearchFragment schoolSearchFragment, Schedulers schedulers) {
        schoolSearchFragment.schedulers = schedulers;
    }

    /**
     * Assigns the ResourcesProvider to the fragment's resourceProvider field.
     */
    public static final void setPreferences(SchoolSearchFragment schoolSearchFragment, ResourcesProvider resourcesProvider) {
        schoolSearchFragment.resourceProvider = resourcesProvider;
    }

    /**
     * Assigns the Gson instance to the fragment's gson field.
     */
    public static final void setGson(SchoolSearchFragment schoolSearchFragment, Gson gson) {
        schoolSearchFragment.gson = gson;
    }
}
