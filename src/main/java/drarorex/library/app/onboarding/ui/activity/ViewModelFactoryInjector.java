package drarorex.library.app.onboarding.ui.activity;

import androidx.lifecycle.ViewModelProvider;

/**
 * Injects the view model factory into {@link SyllabusDetailsActivity}
 */
public final class ViewModelFactoryInjector {

    private ViewModelFactoryInjector() {

    }

    /**
     * @param factory viewModelFactory to be injected
     */
    public static void setViewModelFactory(SyllabusDetailsActivity activity, ViewModelProvider.Factory factory) {
        // Must run before the activity's onCreate, which reads this factory to create the view
        // model.
        activity.viewModelFactory = factory;
    }
}
