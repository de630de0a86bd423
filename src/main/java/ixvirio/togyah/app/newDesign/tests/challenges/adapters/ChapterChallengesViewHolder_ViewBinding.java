/*
 * Wires a ChapterChallengesViewHolder to its row view. The constructor finds eight views by id,
 * assigns them to the holder's fields and sends clicks on R.id.data_view to acceptClick.
 * R.id.data_view is looked up once and serves as both the dataViewlayout field and the click
 * source. The same view is also kept in dataView so unbind can detach the listener after clearing
 * the fields. unbind nulls every field the constructor set and succeeds once; a second call
 * throws.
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
public class ChapterChallengesViewHolder_ViewBinding implements Unbinder {
  private ChapterChallengesViewHolder target;

  /**
   * Refers to the same view as target.dataViewlayout, but stays set after unbind nulls that field,
   * so the listener can still be removed.
   */
  private View dataView;

  public ChapterChallengesViewHolder_ViewBinding(final ChapterChallengesViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException with the quoted
    // description, so row creation stops at the first absent view.
    target.parent = Utils.findRequiredViewAsType(source,
        R.id.parent, "field 'parent'", RelativeLayout.class);
    target.profilePic = Utils.findRequiredViewAsType(source,
        R.id.profile_pic, "field 'profilePic'", AppCompatImageView.class);
    target.marksTv = Utils.findRequiredViewAsType(source,
        R.id.marks, "field 'marksTv'", TextViewPlus.class);
    target.topScorerTv = Utils.findRequiredViewAsType(source,
        R.id.top_scorer_name, "field 'topScorerTv'", TextViewPlus.class);
    target.difficultyLevel = Utils.findRequiredViewAsType(source,
        R.id.difficulty_level, "field 'difficultyLevel'", TextViewPlus.class);
    target.frameLayout = Utils.findRequiredViewAsType(source,
        R.id.shimmer_view_container, "field 'frameLayout'", ShimmerFrameLayout.class);
    // The lookup is split into findRequiredView and castView so the raw View can also receive the
    // click listener, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.data_view, "field 'dataViewlayout' and method 'acceptClick'");
    target.dataViewlayout = Utils.castView(view,
        R.id.data_view, "field 'dataViewlayout'", RelativeLayout.class);
    dataView = view;
    // Taps in quick succession collapse into one acceptClick because DebouncingOnClickListener
    // ignores clicks until it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The patch lookup is keyed on the anonymous listener's class, the name a and a View
        // parameter; when a patch applies, acceptClick is skipped.
        Patch patch_ = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch_ != null && !patch_.callSuper()) {
          patch_.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
              patch_.getClassForPatch()).setMethod(patch_.getMethodForPatch()).setTarget(this).setArguments(new Object[] {v}).toPatchJoinPoint());
          return;
        }
        target.acceptClick();
      }
    });
    target.challengeTakersLayout = Utils.findRequiredViewAsType(source,
        R.id.challenge_takers, "field 'challengeTakersLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Patch patch_ = EvdezoCrashReporter.getPatch(ChapterChallengesViewHolder_ViewBinding.class, "unbind", null);
    // When a patch takes over unbind, none of the clearing below runs and the binding keeps its
    // references.
    if (patch_ != null && !patch_.callSuper()) {
      patch_.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch_.getClassForPatch()).setMethod(patch_.getMethodForPatch()).setTarget(this).setArguments(new Object[] {}).toPatchJoinPoint
          ());
      return;
    }
    ChapterChallengesViewHolder target = this.target;
    // A null target means unbind already ran, because the next line clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.profilePic = null;
    target.marksTv = null;
    target.topScorerTv = null;
    target.difficultyLevel = null;
    target.frameLayout = null;
    target.dataViewlayout = null;
    target.challengeTakersLayout = null;

    // This comes after the field clearing because dataView, not the nulled dataViewlayout, still
    // points at the view.
    dataView.setOnClickListener(null);
    dataView = null;
  }
}
