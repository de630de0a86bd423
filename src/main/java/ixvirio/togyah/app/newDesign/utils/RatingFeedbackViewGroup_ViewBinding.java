/*
 * Assigns each view field of a RatingFeedbackViewGroup from a source view by resource id, using
 * ButterKnife's helpers, and later clears those fields again. The constructor does every lookup at
 * once, and each lookup is a required one, so a missing view or a view of the wrong type makes the
 * lookup fail instead of leaving the field null. unbind may run only once per instance.
 */
package ixvirio.togyah.app.newDesign.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.widget.FlowLayout;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class RatingFeedbackViewGroup_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private RatingFeedbackViewGroup target;

  public RatingFeedbackViewGroup_ViewBinding(RatingFeedbackViewGroup target, View source) {
    this.target = target;

    // The string names the field, so a failed lookup reports which binding broke.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ratingView, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextViewPlus.class);
    target.selectedRatingTitle = Utils.findRequiredViewAsType(source, R.id.selected_rating_title, "field 'selectedRatingTitle'", TextViewPlus.class);
    target.ratingSelectedLayout = Utils.findRequiredViewAsType(source, R.id.ratingSelectedLayout, "field 'ratingSelectedLayout'", LinearLayout.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", FlowLayout.class);
    target.submitRating = Utils.findRequiredViewAsType(source, R.id.submitRating, "field 'submitRating'", TextViewPlus.class);
    // rootCard and headerView are typed as plain View, so these lookups make no type cast.
    target.rootCard = Utils.findRequiredView(source, R.id.rating_card, "field 'rootCard'");
    target.headerView = Utils.findRequiredView(source, R.id.header, "field 'headerView'");
    target.feedbackEt = Utils.findRequiredViewAsType(source, R.id.feedback_comment, "field 'feedbackEt'", EditText.class);
  }

  @Override
  public void unbind() {
    RatingFeedbackViewGroup target = this.target;
    // A second unbind call throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // view.
    this.target = null;

    target.recyclerView = null;
    target.titleTv = null;
    target.selectedRatingTitle = null;
    target.ratingSelectedLayout = null;
    target.tagLayout = null;
    target.submitRating = null;
    target.rootCard = null;
    target.headerView = null;
    target.feedbackEt = null;
  }
}
