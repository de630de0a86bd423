/*
 * Drives a feedback card in a chat list that either shows selectable reasons or gives way to a
 * thanks panel. The constructor records the card's original layout height and alpha and wires a
 * vertical list to a FeedbackAdapter. updateSuggestionFeedback then switches between the two
 * states. When no feedback is given yet, the card is restored to those recorded values and
 * refilled with described reasons. Once feedback is given, a visible card collapses and fades
 * through a custom Animation before being hidden, while a card that is already hidden simply stays
 * hidden.
 */
package drarorex.doubts.library.app.chat.live.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.chat.live.adapter.FeedbackAdapter;
import drarorex.doubts.library.domain.socket.models.Reason;
import drarorex.doubts.library.domain.socket.models.SuggestionFeedback;

public final class SuggestionFeedbackViewHolder extends RecyclerView.ViewHolder{
    
    /**
     * One adapter per holder, reused across binds; it receives only the filtered reasons and the
     * click listener passed to the constructor.
     */
    private final FeedbackAdapter suggestionAdapter=new FeedbackAdapter();

    /**
     * Read from the layout before any animation touches the card, so it may be a spec such as
     * wrap_content rather than pixels; restoring it undoes a collapse.
     */
    private final int feedbackCardLayoutHeight;

    /**
     * Original alpha, restored together with the height because the collapse animation lowers it
     * toward zero.
     */
    private final float feedbackCardAlpha;
    

    
    public SuggestionFeedbackViewHolder(View itemView, FeedbackAdapter.OnFeedbackItemClickListener listener) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");

        CardView initialCard = (CardView)itemView.findViewById(R.id.cv_suggestion_feeback);
        this.feedbackCardLayoutHeight = initialCard.getLayoutParams().height;
        this.feedbackCardAlpha = initialCard.getAlpha();
        this.suggestionAdapter.setItemClickListener(listener);
        ((RecyclerView)itemView.findViewById(R.id.rv_suggestion_feedback)).setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(itemView.getContext())));
        ((RecyclerView)itemView.findViewById(R.id.rv_suggestion_feedback)).setAdapter((RecyclerView.Adapter)this.suggestionAdapter);
    }
    
    /**
     * With feedBackProvided false the card is reset and refilled; with true it is hidden, animated
     * only if it is currently visible.
     */
    public final void updateSuggestionFeedback(boolean feedBackProvided, SuggestionFeedback suggestionFeedback) {

        if (!feedBackProvided) {
            View thanksItemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(thanksItemView, "itemView");
            LinearLayout thanksLayout = (LinearLayout)thanksItemView.findViewById(R.id.ll_thanks_suggestion_feedback);
            Intrinsics.checkExpressionValueIsNotNull(thanksLayout, "itemView.ll_thanks_suggestion_feedback");
            thanksLayout.setVisibility(View.GONE);
            View cardItemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(cardItemView, "itemView");
            CardView feedbackCard = (CardView)cardItemView.findViewById(R.id.cv_suggestion_feeback);
            Intrinsics.checkExpressionValueIsNotNull(feedbackCard, "itemView.cv_suggestion_feeback");
            feedbackCard.setVisibility(View.VISIBLE);
            // A recycled holder may still carry the collapsed height, faded alpha and GONE
            // visibility left by the animation, so all three are put back here.
            feedbackCard.getLayoutParams().height = this.feedbackCardLayoutHeight;
            feedbackCard.setAlpha(this.feedbackCardAlpha);
            // Editing the LayoutParams object in place does not trigger a new layout on its own,
            // so one is requested.
            feedbackCard.requestLayout();
            // A null feedback or a null reasons list leaves the adapter with whatever reasons it
            // held before.
            if (suggestionFeedback != null) {
                ArrayList<Reason> reasons = suggestionFeedback.getReasons();
                if (reasons != null) {
                    FeedbackAdapter adapter = this.suggestionAdapter;
                    Collection<Reason> describedReasons = new ArrayList<>();
                    // only reasons that have a description are shown
                    for (Reason reason : reasons) {
                        CharSequence description = (CharSequence)reason.getDescription();
                        // Both null and empty descriptions are dropped; for reasons described as
                        // "Too slow", "" and null, only the first reaches the adapter.
                        if (description != null && description.length() != 0) {
                            describedReasons.add(reason);
                        }
                    }

                    // The filtered list is copied into a new mutable list before being handed to
                    // the adapter.
                    adapter.setReasons(CollectionsKt.toMutableList((Collection)((List)describedReasons)));
                }
            }
        } else {
            View cardItemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(cardItemView, "itemView");
            CardView feedbackCard = (CardView)cardItemView.findViewById(R.id.cv_suggestion_feeback);
            Intrinsics.checkExpressionValueIsNotNull(feedbackCard, "itemView.cv_suggestion_feeback");
            // Animating is only meaningful from a visible card; a card that is already hidden
            // jumps straight to the final state below.
            if (feedbackCard.getVisibility() == View.VISIBLE) {
                View measureItemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(measureItemView, "itemView");
                CardView measuredCard = (CardView)measureItemView.findViewById(R.id.cv_suggestion_feeback);
                Intrinsics.checkExpressionValueIsNotNull(measuredCard, "itemView.cv_suggestion_feeback");
                // The measured height is used because the layout height may be a spec rather than
                // pixels; it comes from the last measure pass, and a value of 0 gives a
                // zero-length collapse.
                int cardViewInitialHeight = measuredCard.getMeasuredHeight();
                View thanksItemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(thanksItemView, "itemView");
                LinearLayout thanksLayout = (LinearLayout)thanksItemView.findViewById(R.id.ll_thanks_suggestion_feedback);
                Intrinsics.checkExpressionValueIsNotNull(thanksLayout, "itemView.ll_thanks_suggestion_feedback");
                // The thanks panel appears at once, before the card starts collapsing above it.
                thanksLayout.setVisibility(View.VISIBLE);
                // collapses the feedback card while fading it out, then hides it
                Animation collapseAnimation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        View cardView;
                        // At the final frame the card is set GONE instead of being given height 0,
                        // so its params keep the last in-between height until the not-provided
                        // branch restores them.
                        if (interpolatedTime == (float)1) {
                            cardView = SuggestionFeedbackViewHolder.this.itemView;
                            Intrinsics.checkExpressionValueIsNotNull(cardView, "itemView");
                            cardView = (CardView)cardView.findViewById(R.id.cv_suggestion_feeback);
                            Intrinsics.checkExpressionValueIsNotNull(cardView, "itemView.cv_suggestion_feeback");
                            cardView.setVisibility(View.GONE);
                        } else {
                            cardView = SuggestionFeedbackViewHolder.this.itemView;
                            Intrinsics.checkExpressionValueIsNotNull(cardView, "itemView");
                            CardView mCardView = (CardView)cardView.findViewById(R.id.cv_suggestion_feeback);
                            Intrinsics.checkExpressionValueIsNotNull(mCardView, "itemView.cv_suggestion_feeback");
                            ViewGroup.LayoutParams layoutParams = mCardView.getLayoutParams();
                            // Height shrinks linearly with time: for 300 px at t = 0.25 this is
                            // 300 − 75 = 225 px.
                            layoutParams.height = cardViewInitialHeight - (int)((float)cardViewInitialHeight * interpolatedTime);
                            mCardView = (CardView)SuggestionFeedbackViewHolder.this.itemView.findViewById(R.id.cv_suggestion_feeback);
                            Intrinsics.checkExpressionValueIsNotNull(mCardView, "itemView.cv_suggestion_feeback");
                            View heightView = SuggestionFeedbackViewHolder.this.itemView;
                            Intrinsics.checkExpressionValueIsNotNull(heightView, "itemView");
                            heightView = (CardView)heightView.findViewById(R.id.cv_suggestion_feeback);
                            Intrinsics.checkExpressionValueIsNotNull(heightView, "itemView.cv_suggestion_feeback");
                            float currentHeight = (float)heightView.getLayoutParams().height;
                            float initialHeight = (float)cardViewInitialHeight;
                            // The ratio times 2 exceeds 1 during the first half, then falls from 1
                            // to 0 over the second half; at t = 0.75 with 300 px, height 75 gives
                            // alpha 0.5.
                            mCardView.setAlpha(currentHeight / initialHeight * (float)2);
                            mCardView = (CardView)SuggestionFeedbackViewHolder.this.itemView.findViewById(R.id.cv_suggestion_feeback);
                            Intrinsics.checkExpressionValueIsNotNull(mCardView, "itemView.cv_suggestion_feeback");
                            mCardView.requestLayout();
                        }

                    }

                    @Override
                    public boolean willChangeBounds() {
                        return true;
                    }
                };

                CardView durationCard = (CardView)this.itemView.findViewById(R.id.cv_suggestion_feeback);
                Intrinsics.checkExpressionValueIsNotNull(durationCard, "itemView.cv_suggestion_feeback");
                Context cardContext = durationCard.getContext();
                Intrinsics.checkExpressionValueIsNotNull(cardContext, "itemView.cv_suggestion_feeback.context");
                Resources resources = cardContext.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "itemView.cv_suggestion_feeback.context.resources");
                float mStartDPValue = (float)cardViewInitialHeight;
                DisplayMetrics mDisplayMetrics = resources.getDisplayMetrics();
                // Duration in ms equals the card's height in dp; 300 px at density 2 gives 150 ms,
                // so taller cards collapse more slowly.
                collapseAnimation.setDuration((long)(mStartDPValue / mDisplayMetrics.density));
                View animatedItemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(animatedItemView, "itemView");
                ((CardView)animatedItemView.findViewById(R.id.cv_suggestion_feeback)).startAnimation(collapseAnimation);
            } else {
                // The card is already hidden, so both views are set to their final state without
                // animation.
                View hideItemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(hideItemView, "itemView");
                feedbackCard = (CardView)hideItemView.findViewById(R.id.cv_suggestion_feeback);
                Intrinsics.checkExpressionValueIsNotNull(feedbackCard, "itemView.cv_suggestion_feeback");
                feedbackCard.setVisibility(View.GONE);
                hideItemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(hideItemView, "itemView");
                LinearLayout thanksLayout = (LinearLayout)hideItemView.findViewById(R.id.ll_thanks_suggestion_feedback);
                Intrinsics.checkExpressionValueIsNotNull(thanksLayout, "itemView.ll_thanks_suggestion_feedback");
                thanksLayout.setVisibility(View.VISIBLE);
            }
        }
    }

}
