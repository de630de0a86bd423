/*
 * Shows the feedback step that follows a rating choice: selecting an option fills a flow layout
 * with clickable tag chips, and deselecting hides and clears them. Each chip carries its tag key,
 * and clicking it flips the matching tag's selected flag, its background and its entry in the list
 * of selected keys. The submit click hands the listener the option value, the selected keys, the
 * comment text and whether the last option was chosen. RatingAdapter reports selection changes
 * through onSelectionChanged, and onClick relies on the tag lists that call built.
 */
package ixvirio.togyah.app.newDesign.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.videoRating.RatingAdapter;
import ixvirio.togyah.app.newDesign.videoRating.RatingResponse;
import ixvirio.togyah.app.widget.FlowLayout;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class RatingFeedbackViewGroup extends LinearLayout implements View.OnClickListener, RatingAdapter.SelectionListener {
    private Context context = getContext();
    @BindView (R.id.ratingView)
    RecyclerView recyclerView;
    @BindView (R.id.title_Tv)
    TextViewPlus titleTv;
    @BindView (R.id.selected_rating_title)
    TextViewPlus selectedRatingTitle;
    @BindView (R.id.ratingSelectedLayout)
    LinearLayout ratingSelectedLayout;
    @BindView (R.id.tagLayout)
    FlowLayout tagLayout;
    @BindView (R.id.submitRating)
    TextViewPlus submitRating;
    @BindView (R.id.rating_card)
    View rootCard;
    @BindView (R.id.header)
    View headerView;
    @BindView (R.id.feedback_comment)
    EditText feedbackEt;

    private FeedbackListener listener;

    /**
     * Position of the current rating option; onSubmit compares it with the last index of
     * ratingOptions.
     */
    private int selectedIndex;
    private List<RatingResponse.RatingData.RatingOption2.FeedbackTag> feedbackTags;
    private RatingResponse.RatingData.RatingOption2.FeedbackTag selectedTag;
    private String selectedRatingId;
    /**
     * Keys of the chips that are selected now; it is null while no option is selected and is
     * rebuilt on every new selection.
     */
    private List<String> selectedTagValues;

    private List<RatingResponse.RatingData.RatingOption2> ratingOptions;

    protected RatingFeedbackViewGroup() {
        super(null);
    }

    public void setListener(FeedbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelectionChanged(Boolean mSelectionEnabled, int position) {
        // Stored before the empty check, so a selection with no options still updates the index.
        selectedIndex = position;
        if(ratingOptions == null || ratingOptions.size() <= 0) return;
        // Each new selection rebuilds every tag chip from scratch. Tags that already report
        // isSelected are shown selected and added to selectedTagValues.
        if (mSelectionEnabled) {
            // Old chips and selected keys are dropped first so that chips from an earlier option
            // do not remain.
            tagLayout.removeAllViews();
            selectedTagValues = new ArrayList<>();
            RatingResponse.RatingData.RatingOption2 ratingOption = ratingOptions.get(position);
            selectedRatingId = ratingOption.getValue();
            selectedRatingTitle.setText(ratingOption.getTitle());
            ratingSelectedLayout.setVisibility(VISIBLE);
            submitRating.setVisibility(VISIBLE);
            submitRating.setOnClickListener(this);
            feedbackTags = ratingOption.getFeedbackTags();
            for (RatingResponse.RatingData.RatingOption2.FeedbackTag tag : feedbackTags) {
                // Inflated without attaching, then added explicitly below so that each chip goes
                // into the flow layout once.
                View view = LayoutInflater.from(context).inflate(R.layout.item_feedback, tagLayout, false);
                TextViewPlus textView = view.findViewById(R.id.feedback_tv);
                textView.setText(tag.getLabel());
                textView.setOnClickListener(this);
                if(tag.isSelected()) {
                    textView.setBackground(getSelectedFeedbackBack());
                    selectedTagValues.add(tag.getKey());
                }
                // The tag key is stored on the chip so that onClick can find the matching
                // FeedbackTag.
                textView.setTag(tag.getKey());
                tagLayout.addView(view);
                tagLayout.requestRelayout();
            }
            // Runs after the chips are built, so the listener sees the new option already shown.
            if (listener != null) listener.onReset();
        } else {
            hideRatingDetails();
        }
    }

    private void hideRatingDetails() {
        ratingSelectedLayout.setVisibility(GONE);
        submitRating.setVisibility(GONE);
        tagLayout.removeAllViews();
        feedbackTags = null;
        selectedTag = null;
        selectedRatingId = null;
        selectedTagValues = null;
    }

    /**
     * A new drawable is fetched on each call, so no two chips share one background instance.
     */
    private Drawable getSelectedFeedbackBack() {
        return ContextCompat.getDrawable(context, R.drawable.shape_selected_border_green);
    }

    @Override
    public void onClick(View view) {
        // Read before the submit check; only the chip branches below use it.
        String id = (String) view.getTag();
        if (view.getId() == R.id.submitRating) {
            // isLastItem is true when the chosen index is the final option: with 5 options, index
            // 4 gives 4 == 5 - 1, so true.
            if(listener!=null) listener.onSubmit(selectedRatingId,selectedTagValues,feedbackEt.getText().toString(),selectedIndex==ratingOptions.size()-1);
            return;
        }
        // Toggle the selection state of the clicked feedback tag
        if (!selectedTagValues.contains(id)) {
            for (RatingResponse.RatingData.RatingOption2.FeedbackTag tag : feedbackTags) {
                // Stops at the first tag whose key matches, so a duplicate key changes only one
                // tag.
                if (id.equalsIgnoreCase(tag.getKey())) {
                    tag.setSelected(true);
                    selectedTagValues.add(tag.getKey());
                    view.setBackground(getSelectedFeedbackBack());
                    break;
                }
            }
        } else {
            for (RatingResponse.RatingData.RatingOption2.FeedbackTag tag : feedbackTags) {
                if (id.equalsIgnoreCase(tag.getKey())) {
                    tag.setSelected(false);
                    // Removes one occurrence of the key from the list of selected keys.
                    selectedTagValues.remove(tag.getKey());
                    view.setBackground(getUnSelectedFeedbackBackground());
                    break;
                }
            }
        }
    }

    private Drawable getUnSelectedFeedbackBackground() {
        return ContextCompat.getDrawable(context, R.drawable.shape_rect_rounded_corner_grey_border);
    }

    /**
     * onReset fires after the chips for a new option are built; onSubmit fires only from the
     * submit button.
     */
    public interface FeedbackListener{
        void onReset();
        void onSubmit(String ratingId, List<String> feedbackIds, String comment,boolean isLastItem);
    }
}
