/*
 * Declares the data-access contract for feedback. It covers sending a filled feedback form and
 * fetching suggestion options for a feature, each as a single RxJava result.
 */
package ixvirio.togyah.app.newDesign.errorReport;

import io.reactivex.Single;

import ixvirio.togyah.app.newDesign.errorReport.feedback.FeatureFeedbackResponse;
import ixvirio.togyah.app.newDesign.errorReport.feedback.FeedbackTextResponse;
import ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams;

public interface FeedbackRepository {

    Single<FeedbackTextResponse> submitFeedback(SubmitFeedbackParams submitModel);

    Single<FeatureFeedbackResponse> getFeedbackSuggestions(String feature);

}
