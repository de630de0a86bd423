/*
 * Implements the feedback contract by handing every call to the API service. For a submit, it
 * flattens the submit parameters into a string map and passes the chosen suggestion ids alongside
 * it as a separate argument.
 */
package ixvirio.togyah.app.newDesign.errorReport;

import ixvirio.togyah.app.newDesign.errorReport.data.GenericFeedbackApiService;
import ixvirio.togyah.app.newDesign.errorReport.feedback.FeatureFeedbackResponse;
import ixvirio.togyah.app.newDesign.errorReport.feedback.FeedbackTextResponse;
import ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.HashMap;

@EvdezoInclude
public final class FeedbackRepositoryImpl implements FeedbackRepository {

    private final GenericFeedbackApiService apiService;

    public FeedbackRepositoryImpl(GenericFeedbackApiService genericFeedBackApiService) {
        this.apiService = genericFeedBackApiService;
    }

    @Override
    public Single<FeedbackTextResponse> submitFeedback(SubmitFeedbackParams submitModel) {
        // HashMap accepts null values, so a getter that returns null is still stored under its key
        // with a null value.
        HashMap<String, String> params = new HashMap<>();
        params.put("feedback", submitModel.getFeedback());
        params.put("feature", submitModel.getFeature());
        params.put("object_id", submitModel.getObjectId());
        params.put("source", submitModel.getSource());
        // Selected suggestion ids are passed as their own argument, not as a map entry, because
        // the map holds only one string per key.
        return apiService.submitGenericFeedback(params, submitModel.getSelectedSuggestionIds());
    }

    @Override
    public Single<FeatureFeedbackResponse> getFeedbackSuggestions(String feature) {
        // The feature name is passed through unchanged, and the service's Single is returned as
        // is.
        return apiService.getFeedbackSuggestionsResponse(feature);
    }

}
