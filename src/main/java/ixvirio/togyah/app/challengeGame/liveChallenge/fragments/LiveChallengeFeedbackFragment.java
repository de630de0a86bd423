/*
 * Shows a dialog that cannot be cancelled, where the user rates a live challenge with stars and
 * can leave text feedback. After the views are bound, the star bar's listener keeps the rating at
 * one star or more. Each accepted rating shows the feedback box, enables submit and updates a
 * "count/max" label. Submit passes the typed text and the current rating to an optional
 * FeedbackListener and then closes the dialog. Cancel closes the dialog and then notifies the
 * listener. Callbacks only arrive if setListener was called before the tap.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.base.SizedDialogFragment;

@EvdezoInclude
public class LiveChallengeFeedbackFragment extends SizedDialogFragment {

    @BindView(R.id.live_challenge_star_rating)
    RatingBar ratingView;
    @BindView(R.id.live_challenge_feedback_text)
    EditText feedbackEt;
    @BindView(R.id.live_challenge_feedback_submit)
    TextView submitBtn;
    @BindView(R.id.live_challenge_feedback_cancel)
    TextView cancelBtn;
    @BindView(R.id.live_challenge_feedback_rating_count)
    TextView ratingCount;

    /**
     * May stay null, so every callback site checks it before use.
     */
    private LiveChallengeFeedbackFragment.FeedbackListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The container is not attached here (attachToRoot is false) because the fragment
        // framework adds the returned view itself.
        return inflater.inflate(R.layout.live_challenge_feedback,
                container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the setup calls below, because they use the bound view fields and would
        // hit null otherwise.
        ButterKnife.bind(this, view);

        // Back presses and outside touches no longer dismiss the dialog, so only the cancel and
        // submit buttons close it.
        setCancelable(false);

        setupRatingBar();

        setupButtons();

        AnalyticsHelper.trackView("live_challenge_feedback_popup", "live_challenge_feedback", "live_challenge_feedback_android");
    }

    /**
     * Method sets up dialog close buttons.
     */
    private void setupButtons() {
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text and rating are read from the views first, and only then is the dialog
                // dismissed.
                submitFeedback();
                dismiss();
            }
        });
    }

    /**
     * Method sets up rating view callbacks.
     */
    private void setupRatingBar() {
        ratingView.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                // 0 not allowed
                if (rating >= 1) {
                    // The cast truncates a fractional rating, so 3.5 stars is shown as 3.
                    showFeedbackInput((int) rating);
                } else {
                    // A rating below one star is pushed back up to one, so the user can never
                    // settle on zero.
                    ratingBar.setRating(1.0f);
                }
            }
        });
    }

    /**
     * Method shows feedback input on edittext view.
     *
     * @param count rating for which feedback is being input.
     */
    private void showFeedbackInput(int count) {
        feedbackEt.setVisibility(View.VISIBLE);
        submitBtn.setEnabled(true);
        // Resets the button to fully opaque alongside enabling it.
        submitBtn.setAlpha(1.0f);
        ratingCount.setVisibility(View.VISIBLE);
        updateRatingCount(count);
    }

    /**
     * Method to update stars rating count.
     */
    private void updateRatingCount(int count) {
        // With a five-star bar and a count of 3, the label reads "3/5".
        String text = count + "/" + ratingView.getNumStars();
        ratingCount.setText(text);
    }

    public void setListener(LiveChallengeFeedbackFragment.FeedbackListener listener) {
        this.listener = listener;
    }

    private void submitFeedback() {
        if (listener != null) {
            // The float rating is sent as is, so it can hold a fraction that the truncated count
            // label does not show.
            listener.onSubmit(feedbackEt.getText().toString(), ratingView.getRating());
        }
    }

    @Override
    protected int getDialogWidth() {
        // Stretches the dialog across the full width, while its height follows the content.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public interface FeedbackListener {
        void onSubmit(String feedback, float rating);
        void onCancel();
    }
}
