/*
 * Fills the feedback fragment's five view fields from views found by id under a given root, and
 * clears them again on unbind. Each lookup casts the view to the widget type the field expects. It
 * fails with the quoted field name if the view is missing or has another type. unbind works once:
 * the target reference is dropped, so a second call throws.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class LiveChallengeFeedbackFragment_ViewBinding implements Unbinder {

    private LiveChallengeFeedbackFragment target;

    public LiveChallengeFeedbackFragment_ViewBinding(LiveChallengeFeedbackFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout without one of these ids fails here rather than
        // leaving a null field.
        target.ratingView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.live_challenge_star_rating, "field 'ratingView'", RatingBar.class);
        target.feedbackEt = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.live_challenge_feedback_text, "field 'feedbackEt'", EditText.class);
        target.submitBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.live_challenge_feedback_submit, "field 'submitBtn'", TextView.class);
        target.cancelBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.live_challenge_feedback_cancel, "field 'cancelBtn'", TextView.class);
        target.ratingCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.live_challenge_feedback_rating_count, "field 'ratingCount'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the fields can still be cleared through
        // it.
        LiveChallengeFeedbackFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first is what makes any later unbind call throw.
        this.target = null;
        target.ratingView = null;
        target.feedbackEt = null;
        target.submitBtn = null;
        target.cancelBtn = null;
        target.ratingCount = null;
    }
}
