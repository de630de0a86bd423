/*
 * Binds the subject chapters layout to the fragment's fields and click handlers. The constructor
 * looks up each required view by id, casts it to the field's type and stores it on the fragment.
 * It also attaches debouncing click listeners to all_chapter and back_arrow. unbind clears those
 * fields and listeners, and a second call throws.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class SubjectChaptersFragment_ViewBinding implements Unbinder{
  /**
   * Cleared by unbind, which is what makes a second unbind fail.
   */
  private SubjectChaptersFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View allChapterView;

  private View backArrowView;

  public SubjectChaptersFragment_ViewBinding(SubjectChaptersFragment target, View source) {
    this.target = target;

    View view;
    target.subjectTv = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subjectTv'", TextViewPlus.class);
    // One lookup serves both the allChapterLayout field and the allChaptersClicked handler, and
    // the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.all_chapter, "field 'allChapterLayout' and method 'allChaptersClicked'");
    target.allChapterLayout = Utils.castView(view, R.id.all_chapter, "field 'allChapterLayout'", RelativeLayout.class);
    this.allChapterView = view;
    // The debouncing listener drops rapid repeat taps before calling allChaptersClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allChaptersClicked();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.subjectIcon = Utils.findRequiredViewAsType(source, R.id.subject_icon, "field 'subjectIcon'", AppCompatImageView.class);
    target.allChapterTv = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'allChapterTv'", TextViewPlus.class);
    target.challengesCountTv = Utils.findRequiredViewAsType(source, R.id.challenges_count, "field 'challengesCountTv'", TextViewPlus.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressWheel.class);
    target.zeroChapterTv = Utils.findRequiredViewAsType(source, R.id.zero_chapter_txt, "field 'zeroChapterTv'", TextViewPlus.class);
    // back_arrow is bound only for its click handler and gets no fragment field.
    view = Utils.findRequiredView(source, R.id.back_arrow, "method 'backArrow'");
    this.backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backArrow();
      }
    });
  }

  @Override
  public void unbind() {
    SubjectChaptersFragment target = this.target;
    // The target is read and then nulled at once, so a repeat call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectTv = null;
    target.allChapterLayout = null;
    target.recycler = null;
    target.subjectIcon = null;
    target.allChapterTv = null;
    target.challengesCountTv = null;
    target.loadingView = null;
    target.zeroChapterTv = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    allChapterView.setOnClickListener(null);
    allChapterView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
