/*
 * Handles a tap on a feedback reason in the similar-question bottom sheet. Every tap collapses the
 * sheet. A reason whose action is "exit" stops there. Any other reason also logs a "doubt_solved"
 * tap and submits feedback through the fragment's SessionViewModel, keyed by the first feedback
 * question's id.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import android.view.View;

import java.util.List;

import drarorex.doubts.library.app.askdoubt.viewmodel.SessionViewModel;
import drarorex.doubts.library.app.chat.live.adapter.FeedbackRatingView;
import drarorex.doubts.library.domain.socket.models.Reason;
import drarorex.doubts.library.domain.socket.models.SuggestionFeedbackQuestion;
import drarorex.library.analytics.UiEventTracker;

public final class FeedbackReasonListener implements FeedbackRatingView.OnFeedbackClickListener {
    final List list;
    final SimilarQuestionsFragment fragment;
    final FeedbackRatingView ratingView;

    FeedbackReasonListener(List list, SimilarQuestionsFragment fragment, FeedbackRatingView ratingView) {
        this.list = list;
        this.fragment = fragment;
        this.ratingView = ratingView;
    }

    @Override
    public void onFeedbackClick(View view, Reason feedbackReason) {
        // Kotlin's equals with ignoreCase false is a case-sensitive match that accepts null, so a
        // null action is not "exit" and takes the submit path.
        if (kotlin.text.StringsKt.equals(feedbackReason.getAction(), "exit", false)) {
            fragment.collapseBottomSheet();
        } else {
            fragment.collapseBottomSheet();
            UiEventTracker.trackTap(fragment.getActivity(),
                    "similar_question_preview", "doubt_solved", new String[]{""});
            SessionViewModel viewModel = SimilarQuestionsFragment.sessionViewModelOf(fragment);
            // Needs a non-empty list; SimilarQuestionsFragment only creates this listener after
            // checking that its list is non-empty.
            int questionId = ((SuggestionFeedbackQuestion) (list.get(0))).getId();
            Integer reasonId = feedbackReason.getId();
            // A reason without an id is submitted as 0.
            viewModel.submitFeedback(questionId, reasonId != null ? (int) reasonId : 0);
        }
    }
}
