/*
 * Looks up every view the chapters screen uses in the inflated layout and writes each one into a
 * field of the fragment, then wires five views to the fragment's click methods. Views that carry a
 * click handler are also kept in private fields here, so unbind can detach their listeners after
 * the fragment's own fields have been cleared. Each handler first asks the crash reporter's patch
 * registry for a replacement. With none, or with one that defers to the original, it calls the
 * fragment method; otherwise it runs the patch. The constructor runs once against a fully inflated
 * layout, and unbind may follow only once.
 */
package ixvirio.togyah.app.newDesign.home.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.skillTestQ.custom.CustomRatingBar;
import drarorex.library.widgets.ErrorCaseView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.widgets.CustomProgressBar;

/**
 * Binds ChaptersFragment's views and click handlers from the inflated layout. Each click handler
 * can be overridden at runtime by a Evdezo patch.
 */
@EvdezoInclude
public class ChaptersFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private ChaptersFragment target;

  /**
   * This and the four view fields below hold the clickable views themselves, so unbind can still
   * reach them after it has nulled the fragment's fields.
   */
  private View videoLayoutView;

  private View lastChapterProgressView;

  private View goalLayoutView;

  /**
   * The back and bookmark views have no matching field on the fragment, so this field and
   * bookmarkView are the only references kept to them.
   */
  private View backView;

  private View bookmarkView;

  /**
   * Every lookup is required: a missing id, or a view of another type, makes Butter Knife throw
   * IllegalStateException with the quoted description in the message. Binding then stops part way,
   * with earlier fields already set and earlier listeners already attached.
   */
  public ChaptersFragment_ViewBinding(final ChaptersFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup; its value is copied into a private field before the next
    // lookup overwrites it.
    View view;
    target.lastPracticedLayout = Utils.findRequiredViewAsType(source, R.id.last_practiced, "field 'lastPracticedLayout'", LinearLayout.class);
    target.recommendContentLayout = Utils.findRequiredViewAsType(source, R.id.recommend_content, "field 'recommendContentLayout'", RelativeLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.subjectProgressRl = Utils.findRequiredViewAsType(source, R.id.subject_progress_layout, "field 'subjectProgressRl'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.subjectIcon = Utils.findRequiredViewAsType(source, R.id.subject_icon, "field 'subjectIcon'", AppCompatImageView.class);
    target.subjectProgressBar = Utils.findRequiredViewAsType(source, R.id.subject_progress_bar, "field 'subjectProgressBar'", CustomProgressBar.class);
    target.subjectProgressTv = Utils.findRequiredViewAsType(source, R.id.subject_progress_tv, "field 'subjectProgressTv'", TextView.class);
    target.chaptersRv = Utils.findRequiredViewAsType(source, R.id.chapters_recyclerview, "field 'chaptersRv'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // Looked up untyped first so the same instance can be cast into the fragment's CardView field
    // and also kept in lastChapterProgressView for unbind.
    view = Utils.findRequiredView(source, R.id.last_chapter_progress, "field 'lastChapterView' and method 'onClickLastChapter'");
    target.lastChapterView = Utils.castView(view, R.id.last_chapter_progress, "field 'lastChapterView'", CardView.class);
    lastChapterProgressView = view;
    // The debouncing listener ignores a further click that arrives before the first one has been
    // handled, so a quick double tap calls onClickLastChapter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // A delivered Evdezo patch replaces this handler
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        // The patch is keyed by this listener's own class, a method name and a single View
        // parameter. A null result, or a patch whose callSuper() is true, keeps the normal path.
        if (patch == null || patch.callSuper()) {
          target.onClickLastChapter();
        } else {
          // On this branch the fragment method is not called at all; the patch receives this
          // listener as its target and the clicked view as its only argument.
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[] { clickedView }).toPatchJoinPoint());
        }
      }
    });
    target.recommendedChapterInfoTv = Utils.findRequiredViewAsType(source, R.id.recommended_chapter_info_tv, "field 'recommendedChapterInfoTv'", TextView.class);
    target.lastChapterSequenceNumberTv = Utils.findRequiredViewAsType(source, R.id.sequence_number, "field 'lastChapterSequenceNumberTv'", TextView.class);
    target.lastChapterNameTv = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'lastChapterNameTv'", TextView.class);
    target.lastChapterVideoWatchedCountTv = Utils.findRequiredViewAsType(source, R.id.last_video_watched_count, "field 'lastChapterVideoWatchedCountTv'", TextView.class);
    target.lastChapterTotalVideoCountTv = Utils.findRequiredViewAsType(source, R.id.last_total_video_count, "field 'lastChapterTotalVideoCountTv'", TextView.class);
    target.lastChapterGoalCompletedCountTv = Utils.findRequiredViewAsType(source, R.id.last_goal_completed_count, "field 'lastChapterGoalCompletedCountTv'", TextView.class);
    target.lastChapterTotalGoalCountTv = Utils.findRequiredViewAsType(source, R.id.last_total_goal_count, "field 'lastChapterTotalGoalCountTv'", TextView.class);
    target.lastChapterTotalConceptCountTv = Utils.findRequiredViewAsType(source, R.id.last_total_concept_count, "field 'lastChapterTotalConceptCountTv'", TextView.class);
    // Same two-step lookup as the last-chapter card: cast into lastGoalLayout and also kept in
    // goalLayoutView.
    view = Utils.findRequiredView(source, R.id.goal_layout, "field 'lastGoalLayout' and method 'onLastGoalClicked'");
    target.lastGoalLayout = Utils.castView(view, R.id.goal_layout, "field 'lastGoalLayout'", RelativeLayout.class);
    goalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // A delivered Evdezo patch replaces this handler
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        // Same dispatch as the last-chapter handler: onLastGoalClicked runs only when no patch
        // applies.
        if (patch == null || patch.callSuper()) {
          target.onLastGoalClicked();
        } else {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[] { clickedView }).toPatchJoinPoint());
        }
      }
    });
    // The video row is bound the same way, with its raw view stored in videoLayoutView for unbind.
    view = Utils.findRequiredView(source, R.id.video_layout, "field 'lastVideoLayout' and method 'onLastVideoClicked'");
    target.lastVideoLayout = Utils.castView(view, R.id.video_layout, "field 'lastVideoLayout'", RelativeLayout.class);
    videoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // A delivered Evdezo patch replaces this handler
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        // onLastVideoClicked runs unless a patch is found that does not defer to it.
        if (patch == null || patch.callSuper()) {
          target.onLastVideoClicked();
        } else {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[] { clickedView }).toPatchJoinPoint());
        }
      }
    });
    // The remaining display-only views are bound directly by type and get no listener, so unbind
    // only has to null them.
    target.lastGoalName = Utils.findRequiredViewAsType(source, R.id.last_goal_name, "field 'lastGoalName'", TextViewPlus.class);
    target.lastGoalProgressBar = Utils.findRequiredViewAsType(source, R.id.last_goal_progress, "field 'lastGoalProgressBar'", CustomProgressBar.class);
    target.lastGoalProgressVal = Utils.findRequiredViewAsType(source, R.id.last_goal_progress_val, "field 'lastGoalProgressVal'", TextViewPlus.class);
    target.lastSkillVal = Utils.findRequiredViewAsType(source, R.id.last_skill_val, "field 'lastSkillVal'", TextViewPlus.class);
    target.lastVideoName = Utils.findRequiredViewAsType(source, R.id.last_video_name, "field 'lastVideoName'", TextViewPlus.class);
    target.lastVideoTime = Utils.findRequiredViewAsType(source, R.id.last_video_time, "field 'lastVideoTime'", TextViewPlus.class);
    target.lastVideoImageView = Utils.findRequiredViewAsType(source, R.id.lastVideoImage, "field 'lastVideoImageView'", AppCompatImageView.class);
    target.chapterTitleTv = Utils.findRequiredViewAsType(source, R.id.chapter_title, "field 'chapterTitleTv'", TextView.class);
    target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
    target.bookmarkBadgeCount = Utils.findRequiredViewAsType(source, R.id.badgeCount, "field 'bookmarkBadgeCount'", TextView.class);
    target.screenTitleTv = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitleTv'", TextView.class);
    target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.subject_name_tv, "field 'subjectNameTv'", TextView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", CustomRatingBar.class);
    target.skillDot = Utils.findRequiredViewAsType(source, R.id.skill_progress_dot, "field 'skillDot'", AppCompatImageView.class);
    // Only the click handler is wanted here, so no cast is made and no fragment field is set.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // A delivered Evdezo patch replaces this handler
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        // Same patch check as the other handlers; otherwise onClickBack runs.
        if (patch == null || patch.callSuper()) {
          target.onClickBack();
        } else {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[] { clickedView }).toPatchJoinPoint());
        }
      }
    });
    // Like back, bookmark is looked up only for its handler, and bookmarkView is its sole
    // reference.
    view = Utils.findRequiredView(source, R.id.bookmark, "method 'onClickBookmark'");
    bookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // A delivered Evdezo patch replaces this handler
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch == null || patch.callSuper()) {
          target.onClickBookmark();
        } else {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[] { clickedView }).toPatchJoinPoint());
        }
      }
    });
  }

  /**
   * Reverses the constructor: it nulls every view field on the fragment, then detaches the five
   * listeners and drops the stored views.
   */
  @Override
  public void unbind() {
    ChaptersFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeated call is rejected even if a later step throws.
    this.target = null;

    target.lastPracticedLayout = null;
    target.recommendContentLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.subjectProgressRl = null;
    target.appBarLayout = null;
    target.subjectIcon = null;
    target.subjectProgressBar = null;
    target.subjectProgressTv = null;
    target.chaptersRv = null;
    target.nestedScrollView = null;
    target.lastChapterView = null;
    target.recommendedChapterInfoTv = null;
    target.lastChapterSequenceNumberTv = null;
    target.lastChapterNameTv = null;
    target.lastChapterVideoWatchedCountTv = null;
    target.lastChapterTotalVideoCountTv = null;
    target.lastChapterGoalCompletedCountTv = null;
    target.lastChapterTotalGoalCountTv = null;
    target.lastChapterTotalConceptCountTv = null;
    target.lastGoalLayout = null;
    target.lastVideoLayout = null;
    target.lastGoalName = null;
    target.lastGoalProgressBar = null;
    target.lastGoalProgressVal = null;
    target.lastSkillVal = null;
    target.lastVideoName = null;
    target.lastVideoTime = null;
    target.lastVideoImageView = null;
    target.chapterTitleTv = null;
    target.errorCaseView = null;
    target.bookmarkBadgeCount = null;
    target.screenTitleTv = null;
    target.subjectNameTv = null;
    target.shimmerFrameLayout = null;
    target.ratingBar = null;
    target.skillDot = null;

    // Each anonymous listener captured the fragment, so removing them stops the views from keeping
    // the fragment reachable after unbind.
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
    lastChapterProgressView.setOnClickListener(null);
    lastChapterProgressView = null;
    goalLayoutView.setOnClickListener(null);
    goalLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    bookmarkView.setOnClickListener(null);
    bookmarkView = null;
  }
}
