/*
 * Supplies the ViewModel framework with FeedbackViewModel instances. It stores the application,
 * the scheduler provider and both use cases at construction. Every model it creates then receives
 * those same shared objects.
 */
package ixvirio.togyah.app.newDesign.errorReport;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import ixvirio.togyah.app.newDesign.errorReport.data.FeatureSuggestionsUseCase;
import ixvirio.togyah.app.newDesign.errorReport.data.SubmitFeedbackUseCase;

import drarorex.library.navigation.SchedulerProvider;

@EvdezoInclude
public final class FeedbackViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    /**
     * Kept as a SchedulerProvider, but FeedbackViewModel casts it to Schedulers, so the instance
     * given here must be both.
     */
    private final SchedulerProvider schedulersFacade;

    private final FeatureSuggestionsUseCase suggestionsUseCase;
    private final SubmitFeedbackUseCase submitUseCase;

    public FeedbackViewModelFactory(
            Application application,
            SchedulerProvider schedulersFacade,
            FeatureSuggestionsUseCase genericFeedbackSuggestionsUseCase,
            SubmitFeedbackUseCase submitgenericFeedbackUseCase
    ) {
        this.application = application;
        this.schedulersFacade = schedulersFacade;
        this.suggestionsUseCase = genericFeedbackSuggestionsUseCase;
        this.submitUseCase = submitgenericFeedbackUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted: every call builds a new FeedbackViewModel from the stored
        // dependencies and returns it through an unchecked generic cast.
        return (T) new FeedbackViewModel(
                application,
                schedulersFacade,
                suggestionsUseCase,
                submitUseCase
        );
    }
}
