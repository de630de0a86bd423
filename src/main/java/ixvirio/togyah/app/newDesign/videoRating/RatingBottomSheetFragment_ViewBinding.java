/*
 * Connects the rating fragment's view fields to the views of its inflated layout, and later
 * disconnects them. The constructor looks up each view by id in source and checks its type through
 * Utils.findRequiredViewAsType, which fails with the quoted field description when a view is
 * missing or of another type. unbind sets the same fields back to null and drops the fragment, so
 * the views can be released. unbind may run only once per binding.
 */
package ixvirio.togyah.app.newDesign.videoRating;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.widget.FlowLayout;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class RatingBottomSheetFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. Null once unbind has run, which marks the bindings as
     * cleared.
     */
    private RatingBottomSheetFragment target;

    public RatingBottomSheetFragment_ViewBinding(RatingBottomSheetFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ratingView, "field 'recyclerView'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextViewPlus.class);
        target.skipVideoTv = Utils.findRequiredViewAsType(source, R.id.skip_video_tv, "field 'skipVideoTv'", TextViewPlus.class);
        target.selectedRatingTitle = Utils.findRequiredViewAsType(source, R.id.selected_rating_title, "field 'selectedRatingTitle'", TextViewPlus.class);
        target.ratingSelectedLayout = Utils.findRequiredViewAsType(source, R.id.ratingSelectedLayout, "field 'ratingSelectedLayout'", LinearLayout.class);
        target.crossImage = Utils.findRequiredViewAsType(source, R.id.crossImage, "field 'crossImage'", ImageView.class);
        target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", FlowLayout.class);
        target.submitRating = Utils.findRequiredViewAsType(source, R.id.submitRating, "field 'submitRating'", TextViewPlus.class);
        target.feedbackEt = Utils.findRequiredViewAsType(source, R.id.feedback_comment, "field 'feedbackEt'", EditText.class);
    }

    @Override
    public void unbind() {
        RatingBottomSheetFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same nine fields that the constructor set.
        target.recyclerView = null;
        target.titleTv = null;
        target.skipVideoTv = null;
        target.selectedRatingTitle = null;
        target.ratingSelectedLayout = null;
        target.crossImage = null;
        target.tagLayout = null;
        target.submitRating = null;
        target.feedbackEt = null;
    }
}
