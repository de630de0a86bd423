/*
 * Fills a supplied LinearLayout with one inflated row per Reason. Each row shows the reason's
 * title and an icon whose drawable is found by name. Taps on a row go to a listener. Each
 * setReasons call copies the list and rebuilds the container from scratch. The listener field is
 * read when a row is tapped, so it can be set before or after the rows are built.
 */
package drarorex.doubts.library.app.chat.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import drarorex.doubts.library.R;
import drarorex.doubts.library.domain.socket.models.Reason;

public final class FeedbackRatingView {

    private final List<Reason> reasons;

    private final LinearLayout container;
    private OnFeedbackClickListener itemClickListener;

    private final Context context;

    public final void setReasons(List<Reason> feedbackReasons) {
        reasons.clear();
        reasons.addAll(feedbackReasons);
        renderReasons();
    }

    public final void setItemClickListener(OnFeedbackClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    @SuppressLint("RestrictedApi")
    private final void renderReasons() {
        // Clearing first keeps repeated setReasons calls from appending duplicate rows.
        container.removeAllViews();

        for (final Reason reason : reasons) {
            // Inflated without attaching so layout params come from the container; the row is
            // added explicitly at the end of the loop.
            View feedbackRateView = LayoutInflater.from(context).inflate(R.layout.item_suggestion_rating_layout, container, false);

            View feedbackText = feedbackRateView.findViewById(R.id.tv_feedback_text);
            ((TextView) feedbackText).setText(reason.getTitle());

            // The drawable name is "ic_feedback_" plus the icon identifier; for identifier "star"
            // it looks up ic_feedback_star. getIdentifier returns 0 when no such drawable exists,
            // and ContextCompat.getDrawable then throws Resources.NotFoundException, which sends
            // the row to the invisible-icon branch below.
            try {
                View feedbackIcon = feedbackRateView.findViewById(R.id.fab_feedback_icon);
                ((FloatingActionButton) feedbackIcon).setImageDrawable(ContextCompat.getDrawable(context, context.getResources().getIdentifier("ic_feedback_" + reason.getIconIdentifier(), "drawable", context.getPackageName())));
            } catch (Resources.NotFoundException e) {
                // No drawable exists for this reason's icon, so the icon is hidden
                View hiddenIcon = feedbackRateView.findViewById(R.id.fab_feedback_icon);
                ((FloatingActionButton) hiddenIcon).setVisibility(View.INVISIBLE);
            }

            feedbackRateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    OnFeedbackClickListener listener = itemClickListener;
                    if (listener != null) {
                        // Passes the tapped row view and the reason captured from this loop
                        // iteration.
                        listener.onFeedbackClick(view, reason);
                    }
                }
            });

            container.addView(feedbackRateView);
        }
    }

    /**
     * The reasons list starts empty, so the container is left untouched until setReasons is
     * called.
     */
    public FeedbackRatingView(Context context, LinearLayout linearLayout) {
        this.context = context;
        this.container = linearLayout;
        this.reasons = new ArrayList<>();
    }

    public interface OnFeedbackClickListener {
        void onFeedbackClick(View view, Reason reason);
    }
}
