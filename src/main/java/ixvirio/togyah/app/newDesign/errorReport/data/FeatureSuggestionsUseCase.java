/*
 * Adapts the generic UseCase contract to fetching feedback suggestions for one feature: execute
 * casts its untyped argument to a String and hands it to getSuggestions, which returns the
 * repository's Single unchanged.
 */
package ixvirio.togyah.app.newDesign.errorReport.data;

import ixvirio.togyah.app.newDesign.errorReport.FeedbackRepository;
import ixvirio.togyah.app.newDesign.errorReport.feedback.FeatureFeedbackResponse;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class FeatureSuggestionsUseCase implements UseCase {
    private final FeedbackRepository repository;

    @Override
    public Single execute(Object featureName) {
        // A non-String argument fails here with ClassCastException before the repository is
        // reached.
        return getSuggestions((String) featureName);
    }

    public Single<FeatureFeedbackResponse> getSuggestions(String featureName) {
        return this.repository.getFeedbackSuggestions(featureName);
    }


    public FeatureSuggestionsUseCase(FeedbackRepository repo) {
        super();
        this.repository = repo;
    }
}
