/*
 * Attaches a ChapterListAdapter.ViewHolder to one row view. It assigns the chapter name, chapter
 * number and challenge-count text views and the CardView parent, and sends clicks on that CardView
 * to parentClicked. unbind undoes the assignments and the listener once; a later call throws
 * IllegalStateException.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ChapterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChapterListAdapter.ViewHolder target;

  /**
   * Stays set after unbind nulls target.parent, so the listener can still be removed from the same
   * CardView.
   */
  private View parentView;

  public ChapterListAdapter$ViewHolder_ViewBinding(final ChapterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description when the id is
    // missing or has another view type.
    target.chapterNameTv = Utils.findRequiredViewAsType(source,
        R.id.chapter_name, "field 'chapterNameTv'", TextViewPlus.class);
    target.chapterNumberTv = Utils.findRequiredViewAsType(source,
        R.id.chapter_number, "field 'chapterNumberTv'", TextViewPlus.class);
    target.challengesCountTv = Utils.findRequiredViewAsType(source,
        R.id.challenges_count, "field 'challengesCountTv'", TextViewPlus.class);
    // One lookup of R.id.parent fills the parent field and also acts as the click source, so the
    // CardView and the click target are the same view.
    view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'parentClicked'");
    target.parent = Utils.castView(view,
        R.id.parent, "field 'parent'", CardView.class);
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A patch registered for this listener's class under a with a View parameter replaces the
        // click entirely, and parentClicked is not reached.
        Patch patch_ = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch_ != null && !patch_.callSuper()) {
          patch_.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
              patch_.getClassForPatch()).setMethod(patch_.getMethodForPatch()).setTarget(this).setArguments(new Object[] {v}).toPatchJoinPoint());
          return;
        }
        target.parentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Patch patch_ = EvdezoCrashReporter.getPatch(ChapterListAdapter$ViewHolder_ViewBinding.class, "unbind", null);
    if (patch_ != null && !patch_.callSuper()) {
      patch_.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
          patch_.getClassForPatch()).setMethod(patch_.getMethodForPatch()).setTarget(this).setArguments(new Object[] {}).toPatchJoinPoint
          ());
      return;
    }
    ChapterListAdapter.ViewHolder target = this.target;
    // The first successful unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapterNameTv = null;
    target.chapterNumberTv = null;
    target.challengesCountTv = null;
    target.parent = null;

    // Detaching the listener drops its captured reference to the holder.
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
