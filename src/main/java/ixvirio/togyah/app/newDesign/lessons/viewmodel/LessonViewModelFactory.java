/*
 * Gives the lesson feedback view model its application and scheduler provider, which a no-argument
 * constructor could not supply.
 */
package ixvirio.togyah.app.newDesign.lessons.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import drarorex.library.navigation.SchedulerProvider;

/**
 * Builds the lesson feedback view model with the application and the schedulers it runs on.
 */
public final class LessonViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final SchedulerProvider schedulersFacade;

    public LessonViewModelFactory(Application application, SchedulerProvider schedulersFacade) {
        this.application = application;
        this.schedulersFacade = schedulersFacade;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores which class is asked for and always builds a new LessonFeedbackViewModel.
        // modelClass.cast throws ClassCastException when another view model type is requested.
        return modelClass.cast(new LessonFeedbackViewModel(application, schedulersFacade));
    }
}
