/*
 * Connects an InviteLiveViewHolder to its row. The constructor stores twelve required views in the
 * holder's fields and makes the data_view layout call acceptClick when tapped. unbind undoes both
 * steps, clearing the fields and the click listener, and it can run only once.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class InviteLiveViewHolder_ViewBinding implements Unbinder {
  private InviteLiveViewHolder target;

  /**
   * Kept separately so unbind can remove the click listener from the same view after the holder's
   * field for it has been cleared.
   */
  private View dataView;

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public InviteLiveViewHolder_ViewBinding(final InviteLiveViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the row lacks the id or the view is of another type.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", AppCompatImageView.class);
    target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subjectNameTv'", TextViewPlus.class);
    target.marksTv = Utils.findRequiredViewAsType(source, R.id.marks, "field 'marksTv'", TextViewPlus.class);
    target.chapterNameTv = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'chapterNameTv'", TextViewPlus.class);
    target.topScorerTv = Utils.findRequiredViewAsType(source, R.id.top_scorer, "field 'topScorerTv'", TextViewPlus.class);
    target.difficultyLevel = Utils.findRequiredViewAsType(source, R.id.difficulty_level, "field 'difficultyLevel'", TextViewPlus.class);
    target.difficultyLevelIcon = Utils.findRequiredViewAsType(source, R.id.trending_challenge_difficulty_level, "field 'difficultyLevelIcon'", AppCompatImageView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'parentLayout'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'frameLayout'", ShimmerFrameLayout.class);
    // data_view is fetched once as a plain View and then cast for the field, so the same view
    // serves both the field and the click handler. A failure message names both uses.
    View view = Utils.findRequiredView(source, R.id.data_view, "field 'dataViewlayout' and method 'acceptClick'");
    target.dataViewlayout = Utils.castView(view, R.id.data_view, "field 'dataViewlayout'", RelativeLayout.class);
    dataView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later pass
    // of the main thread, so a quick double tap calls acceptClick once.
    dataView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The patch is looked up by the anonymous listener's own class and the name "a". A
        // matching patch replaces the call to acceptClick and receives the listener as its target.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView})
                  .toPatchJoinPoint());
          return;
        }
        target.acceptClick();
      }
    });
    target.challengeTakersLayout = Utils.findRequiredViewAsType(source, R.id.challenge_takers, "field 'challengeTakersLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteLiveViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parent = null;
    target.profilePic = null;
    target.subjectNameTv = null;
    target.marksTv = null;
    target.chapterNameTv = null;
    target.topScorerTv = null;
    target.difficultyLevel = null;
    target.difficultyLevelIcon = null;
    target.parentLayout = null;
    target.frameLayout = null;
    target.dataViewlayout = null;
    target.challengeTakersLayout = null;

    // Removing the listener stops later taps on this view from calling acceptClick on a holder
    // whose fields are now null.
    dataView.setOnClickListener(null);
    dataView = null;

    this.target = null;
  }
}
