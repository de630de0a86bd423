/*
 * Fills a FlowLayout with one inflated view per user rating, in a style chosen by ratingType. BAD
 * and OK share a text-only layout with a bullet before each item except the first. GOOD shows each
 * reason with an icon looked up by resource name. The view keeps its own copy of the ratings.
 * setRatingType takes effect only at the next setRatings call, so the type must be set first.
 */
package drarorex.doubts.library.app.chat.live.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import drarorex.doubts.library.R;
import drarorex.doubts.library.domain.socket.models.UserRatingDetails;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.StringUtils;

public final class RatingFeedbackView {

    private final Context context;
    private final FlowLayout flowLayout;
    private final List<UserRatingDetails> ratings;
    /**
     * Starts as OK, which renders the same way as BAD.
     */
    private RatingType ratingType;

    public RatingFeedbackView(Context context, FlowLayout flowLayout) {
        this.context = context;
        this.flowLayout = flowLayout;
        ratings = new ArrayList<>();
        ratingType = RatingType.OK;
    }

    public void setRatingType(RatingType ratingType) {
        this.ratingType = ratingType;
    }

    /**
     * Elements are copied into the view's own list, so later changes to the caller's list don't
     * reach it. A null argument empties the copy but skips rendering, so the FlowLayout keeps the
     * views it had. An empty list clears the layout.
     */
    public void setRatings(List<UserRatingDetails> ratings) {
        this.ratings.clear();

        if (ratings != null) {
            this.ratings.addAll(ratings);
            renderRatings();
        }
    }

    public enum RatingType {
        BAD, OK, GOOD
    }

    private void renderRatings() {
        switch (ratingType) {
            case BAD:
            case OK:
                renderOkBadRatings();
                break;
            case GOOD:
                renderGoodRatings();
                break;
        }
    }

    private void renderOkBadRatings() {
        // Each render starts from an empty layout, so repeated setRatings calls don't stack views.
        flowLayout.removeAllViews();

        for (UserRatingDetails rating : ratings) {
            View ratingItemView = LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.ok_bad_rating_feedback_layout_without_bg, flowLayout, false);
            // The bullet is hidden for every rating equal to CollectionsKt.first(ratings), so equal duplicates all
            // lose it. Non-empty additional text is shown in place of the reason.
            ratingItemView.findViewById(R.id.view_bullet).setVisibility(rating.equals(CollectionsKt.first(ratings)) ? View.GONE : View.VISIBLE);
            ((TextViewPlus) ratingItemView.findViewById(R.id.tv_feedback_rating_text)).setText(StringUtils.toDisplayText(!StringUtils.isEmpty(rating.getAdditionalText()) ? rating.getAdditionalText() : rating.getReason()));
            flowLayout.addView(ratingItemView);
        }
    }

    private void renderGoodRatings() {
        // GOOD items always show the reason and never the additional text.
        flowLayout.removeAllViews();

        for (UserRatingDetails rating : ratings) {
            View ratingItemView = LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.good_rating_feedback_layout_without_bg, flowLayout, false);
            View textView = ratingItemView.findViewById(R.id.tv_feedback_rating_text);

            ((TextView) textView).setText(StringUtils.toDisplayText(rating.getReason()));
            try {
                // The drawable name is "ic_" plus the rating's icon, so the icon "star" gives
                // ic_star. getIdentifier returns 0 when no such drawable exists,
                // ContextCompat.getDrawable then throws Resources.NotFoundException, and the catch
                // hides the icon view instead.
                int drawableId = context.getResources().getIdentifier("ic_" + rating.getIcon(), "drawable", context.getPackageName());
                ((AppCompatImageView) ratingItemView.findViewById(R.id.iv_feedback_rating_icon)).setImageDrawable(ContextCompat.getDrawable(context, drawableId));
            } catch (Resources.NotFoundException e) {
                View imageView = ratingItemView.findViewById(R.id.iv_feedback_rating_icon);
                ((AppCompatImageView) imageView).setVisibility(View.GONE);
            }
            flowLayout.addView(ratingItemView);
        }
    }
}
