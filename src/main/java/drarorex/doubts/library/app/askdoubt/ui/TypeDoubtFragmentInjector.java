/*
 * Writes the view-model factory and scheduler provider straight into TypeDoubtFragment's fields,
 * one setter per dependency, with no checks on the values passed.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import androidx.lifecycle.ViewModelProvider;
import drarorex.library.navigation.Schedulers;

public final class TypeDoubtFragmentInjector {


    public static void setViewModelFactory(TypeDoubtFragment fragment,
                                           ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void setDependency(TypeDoubtFragment fragment,
                                     Schedulers scheduler) {
        fragment.schedulerProvider = scheduler;
    }
}
