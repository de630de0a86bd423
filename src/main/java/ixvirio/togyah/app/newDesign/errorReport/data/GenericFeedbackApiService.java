/*
 * Declares the Retrofit HTTP calls for error feedback: a form-encoded POST that submits a report
 * and a GET that fetches suggestions for a feature, each yielding its one response as an RxJava
 * Single.
 */
package ixvirio.togyah.app.newDesign.errorReport.data;

import ixvirio.togyah.app.newDesign.errorReport.feedback.FeatureFeedbackResponse;
import ixvirio.togyah.app.newDesign.errorReport.feedback.FeedbackTextResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GenericFeedbackApiService {

    @FormUrlEncoded
    @POST ("api/v5.0/feature/error-feedback/")
    Single<FeedbackTextResponse> submitGenericFeedback(@FieldMap Map<String, String> params, @Field ("suggested_feedback_ids") List<String> feedbackSuggestionsList);

    @GET("api/v5.0/feature/error-feedback/suggestion/")
    Single<FeatureFeedbackResponse> getFeedbackSuggestionsResponse(@Query("feature") String featureName);
}
