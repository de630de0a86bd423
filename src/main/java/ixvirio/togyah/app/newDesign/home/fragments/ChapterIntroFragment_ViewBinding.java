/*
 * Binds the chapter intro screen's header, details panel, recommended item, goal, top performers
 * and skill test views into fields of the fragment, and wires six clickable views to its handlers.
 * All lookups happen in the constructor, and each throws if its id is missing, so the layout must
 * contain every id used here. Every listener follows one pattern: it asks the crash reporter for a
 * patch keyed on its own class, runs that patch and stops if the patch does not call super, and
 * otherwise calls the fragment method. The six View fields exist only so that unbind can detach
 * those listeners after it has nulled every fragment field. unbind works once and throws if called
 * again.
 */
package ixvirio.togyah.app.newDesign.home.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.skillTestQ.custom.CustomRatingBar;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.widgets.CustomProgressBar;

@EvdezoInclude
public class ChapterIntroFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null state is what makes a second
   * unbind throw.
   */
  private ChapterIntroFragment target;

  /**
   * The same instance as target.viewAllTv. It is kept here too because unbind nulls the fragment
   * field before it detaches the listeners.
   */
  private View viewAllView;

  /**
   * The same instance as target.recommendedItemThumbnailIv, kept for the same reason.
   */
  private View recommendedThumbnailView;

  /**
   * The same instance as target.skillTestCardView.
   */
  private View skillTestView;

  /**
   * The back, resume card and doubts views have no fragment field, so these holders are the only
   * references the binder keeps to them.
   */
  private View backView;

  private View resumeCardView;

  private View doubtsView;

  /**
   * Every id is searched for in source, and each found view is assigned to target. target is final
   * because the anonymous listeners capture it.
   */
  public ChapterIntroFragment_ViewBinding(final ChapterIntroFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view is of a different class.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.resumeGoalBtn = Utils.findRequiredViewAsType(source, R.id.btn_resume_test, "field 'resumeGoalBtn'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.chapterProgressBarLayout = Utils.findRequiredViewAsType(source, R.id.chapter_progress_bar_layout, "field 'chapterProgressBarLayout'", RelativeLayout.class);
    target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subjectNameTv'", TextViewPlus.class);
    target.chapterExporeRv = Utils.findRequiredViewAsType(source, R.id.chapter_explore_recyclerview, "field 'chapterExporeRv'", RecyclerView.class);
    target.headerOfDetailsLl = Utils.findRequiredViewAsType(source, R.id.header_of_details_ll, "field 'headerOfDetailsLl'", LinearLayout.class);
    target.expandCollapseIv = Utils.findRequiredViewAsType(source, R.id.expand_collapse_iv, "field 'expandCollapseIv'", ImageView.class);
    target.expandCollapseTv = Utils.findRequiredViewAsType(source, R.id.expand_collapse_tv, "field 'expandCollapseTv'", TextView.class);
    target.expandCollapseArrowIv = Utils.findRequiredViewAsType(source, R.id.expand_collapse_arrow_iv, "field 'expandCollapseArrowIv'", ImageView.class);
    target.detailsLl = Utils.findRequiredViewAsType(source, R.id.details_ll, "field 'detailsLl'", LinearLayout.class);
    target.diffLvlImg = Utils.findRequiredViewAsType(source, R.id.diff_lvl_img, "field 'diffLvlImg'", AppCompatImageView.class);
    target.difficultyLevelTv = Utils.findRequiredViewAsType(source, R.id.difficulty_level_tv, "field 'difficultyLevelTv'", TextView.class);
    target.effortTv = Utils.findRequiredViewAsType(source, R.id.effort_tv, "field 'effortTv'", TextView.class);
    target.effortRequiredParent = Utils.findRequiredViewAsType(source, R.id.effort_required_parent, "field 'effortRequiredParent'", LinearLayout.class);
    target.appearedInParentLayout = Utils.findRequiredViewAsType(source, R.id.appeared_in_parent_layout, "field 'appearedInParentLayout'", LinearLayout.class);
    target.appearedInLl = Utils.findRequiredViewAsType(source, R.id.appeared_in_ll, "field 'appearedInLl'", LinearLayout.class);
    target.prevExamTv = Utils.findRequiredViewAsType(source, R.id.prev_exam_tv, "field 'prevExamTv'", TextView.class);
    target.prevExamExtraTv = Utils.findRequiredViewAsType(source, R.id.prev_exam_extra_tv, "field 'prevExamExtraTv'", TextView.class);
    target.practicingUserLayout = Utils.findRequiredViewAsType(source, R.id.practicing_user_layout, "field 'practicingUserLayout'", LinearLayout.class);
    // The description strings only feed the exception message; the id and the target field decide
    // what is bound.
    target.totalPracticingUserTv = Utils.findRequiredViewAsType(source, R.id.total_practicing_uesr_tv, "field 'totalPracticingUserTv'", TextViewPlus.class);
    target.totalPracticingUesrDescTv = Utils.findRequiredViewAsType(source, R.id.total_practicing_uesr_desc_tv, "field 'totalPracticingUesrDescTv'", TextViewPlus.class);
    target.user1Iv = Utils.findRequiredViewAsType(source, R.id.user1_iv, "field 'user1Iv'", ImageView.class);
    target.user2Iv = Utils.findRequiredViewAsType(source, R.id.user2_iv, "field 'user2Iv'", ImageView.class);
    target.user3Iv = Utils.findRequiredViewAsType(source, R.id.user3_iv, "field 'user3Iv'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.subject_progress_bar, "field 'progressBar'", CustomProgressBar.class);
    target.subjectProgressTv = Utils.findRequiredViewAsType(source, R.id.subject_progress, "field 'subjectProgressTv'", TextView.class);
    target.subjectIcon = Utils.findRequiredViewAsType(source, R.id.subject_icon, "field 'subjectIcon'", AppCompatImageView.class);
    target.skillScoreTv = Utils.findRequiredViewAsType(source, R.id.skill_score, "field 'skillScoreTv'", TextView.class);
    // The view with id screen_title is bound to chapterNameTv. The id, not the field name, decides
    // which view the fragment gets.
    target.chapterNameTv = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'chapterNameTv'", TextView.class);
    target.titleDummyTv = Utils.findRequiredViewAsType(source, R.id.title_dummy, "field 'titleDummyTv'", TextView.class);
    target.recommendedItemLayout = Utils.findRequiredViewAsType(source, R.id.recommended_item_layout, "field 'recommendedItemLayout'", LinearLayout.class);
    target.recommendedItemCtaTv = Utils.findRequiredViewAsType(source, R.id.resume_suggestion_label, "field 'recommendedItemCtaTv'", TextView.class);
    // Views that are both fields and click targets are looked up untyped once and then cast with
    // castView, so the stored field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_number_of_question, "field 'viewAllTv' and method 'onClickViewAllVideos'");
    target.viewAllTv = Utils.castView(view, R.id.tv_number_of_question, "field 'viewAllTv'", TextView.class);
    viewAllView = view;
    // Debouncing ignores further clicks until a re-enable posted to the view has run, so a burst
    // of taps triggers onClickViewAllVideos once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // A hot patch registered with Evdezo replaces this handler when it does not call super.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        // The patch lookup uses getClass() of this anonymous listener. All six listeners pass the
        // same name and parameter type, but each one is looked up under its own class.
        if (patch != null && !patch.callSuper()) {
          // The join point carries this listener as its target and the clicked view as its one
          // argument. The fragment method is not called in this branch.
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clicked})
              .toPatchJoinPoint());
          return;
        }
        target.onClickViewAllVideos();
      }
    });
    target.recommendedItemName = Utils.findRequiredViewAsType(source, R.id.name, "field 'recommendedItemName'", TextView.class);
    target.recommendeditemTimeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'recommendeditemTimeTv'", TextView.class);
    // The thumbnail's clicks go to recommendedVideoClicked, while the resume card button bound
    // further down goes to onClickRecommendedItem.
    view = Utils.findRequiredView(source, R.id.recommended_video_thumbnail, "field 'recommendedItemThumbnailIv' and method 'recommendedVideoClicked'");
    target.recommendedItemThumbnailIv = Utils.castView(view, R.id.recommended_video_thumbnail, "field 'recommendedItemThumbnailIv'", ImageView.class);
    recommendedThumbnailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clicked})
              .toPatchJoinPoint());
          return;
        }
        // Reached when no patch is registered, or when the patch asks to run the original handler.
        target.recommendedVideoClicked();
      }
    });
    // Plain type-checked lookups resume here, and none of these views gets a listener.
    target.videoParentRl = Utils.findRequiredViewAsType(source, R.id.video_parent, "field 'videoParentRl'", RelativeLayout.class);
    target.goalParentRl = Utils.findRequiredViewAsType(source, R.id.goal_parent, "field 'goalParentRl'", RelativeLayout.class);
    target.goalNoTv = Utils.findRequiredViewAsType(source, R.id.goal_no, "field 'goalNoTv'", TextView.class);
    target.goalNameTv = Utils.findRequiredViewAsType(source, R.id.goal_name, "field 'goalNameTv'", TextView.class);
    target.goalProgressBar = Utils.findRequiredViewAsType(source, R.id.goal_progress_bar, "field 'goalProgressBar'", CustomProgressBar.class);
    target.goalProgressTv = Utils.findRequiredViewAsType(source, R.id.goal_progress, "field 'goalProgressTv'", TextView.class);
    target.exploreTextTv = Utils.findRequiredViewAsType(source, R.id.explore_text_tv, "field 'exploreTextTv'", TextView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.recommendedItemCv = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'recommendedItemCv'", CardView.class);
    target.detailsViewLl = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsViewLl'", LinearLayout.class);
    // topPerforCenterLayout, topPerforRightLayout and subjectIconBg are bound as plain View
    // without a type check, so any view class in the layout is accepted.
    target.topPerforCenterLayout = Utils.findRequiredView(source, R.id.top_perform_center, "field 'topPerforCenterLayout'");
    target.topPerforRightLayout = Utils.findRequiredView(source, R.id.top_perform_right, "field 'topPerforRightLayout'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.subjectIconBg = Utils.findRequiredView(source, R.id.subject_icon_background, "field 'subjectIconBg'");
    target.extraTopPerformersTv = Utils.findRequiredViewAsType(source, R.id.extra_top_performers, "field 'extraTopPerformersTv'", TextView.class);
    // The skill test card is stored on the fragment and also made clickable, with its clicks going
    // to onClickSkillTest.
    view = Utils.findRequiredView(source, R.id.skill_test_parent_cv, "field 'skillTestCardView'");
    target.skillTestCardView = Utils.castView(view, R.id.skill_test_parent_cv, "field 'skillTestCardView'", CardView.class);
    skillTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        // This is the same patch check as every other listener here; a non-null patch that calls
        // super falls through to onClickSkillTest.
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clicked})
              .toPatchJoinPoint());
          return;
        }
        target.onClickSkillTest();
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", CustomRatingBar.class);
    target.skillDot = Utils.findRequiredViewAsType(source, R.id.skill_progress_dot, "field 'skillDot'", AppCompatImageView.class);
    // From here on, the looked-up views are click targets only and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clicked})
              .toPatchJoinPoint());
          return;
        }
        target.onClickBack();
      }
    });
    // The resume card button triggers onClickRecommendedItem, a different handler from the one on
    // the recommended thumbnail.
    view = Utils.findRequiredView(source, R.id.btn_resume_card, "method 'onClickRecommendedItem'");
    resumeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clicked})
              .toPatchJoinPoint());
          return;
        }
        target.onClickRecommendedItem();
      }
    });
    // The doubts view is the last listener bound, and unbind also detaches it last.
    view = Utils.findRequiredView(source, R.id.doubts, "method 'onClickDoubts'");
    doubtsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clicked})
              .toPatchJoinPoint());
          return;
        }
        target.onClickDoubts();
      }
    });
  }

  /**
   * Order matters: target is cleared first so a repeated call fails fast, then the fragment fields
   * are nulled, then the listeners are removed.
   */
  @Override
  public void unbind() {
    ChapterIntroFragment target = this.target;
    // Throws IllegalStateException on any call after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment outlive its view hierarchy without holding on to it.
    // Fragment code that touches these fields after unbind sees null.
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.resumeGoalBtn = null;
    target.toolbar = null;
    target.chapterProgressBarLayout = null;
    target.subjectNameTv = null;
    target.chapterExporeRv = null;
    target.headerOfDetailsLl = null;
    target.expandCollapseIv = null;
    target.expandCollapseTv = null;
    target.expandCollapseArrowIv = null;
    target.detailsLl = null;
    target.diffLvlImg = null;
    target.difficultyLevelTv = null;
    target.effortTv = null;
    target.effortRequiredParent = null;
    target.appearedInParentLayout = null;
    target.appearedInLl = null;
    target.prevExamTv = null;
    target.prevExamExtraTv = null;
    target.practicingUserLayout = null;
    target.totalPracticingUserTv = null;
    target.totalPracticingUesrDescTv = null;
    target.user1Iv = null;
    target.user2Iv = null;
    target.user3Iv = null;
    target.progressBar = null;
    target.subjectProgressTv = null;
    target.subjectIcon = null;
    target.skillScoreTv = null;
    target.chapterNameTv = null;
    target.titleDummyTv = null;
    target.recommendedItemLayout = null;
    target.recommendedItemCtaTv = null;
    target.viewAllTv = null;
    target.recommendedItemName = null;
    target.recommendeditemTimeTv = null;
    target.recommendedItemThumbnailIv = null;
    target.videoParentRl = null;
    target.goalParentRl = null;
    target.goalNoTv = null;
    target.goalNameTv = null;
    target.goalProgressBar = null;
    target.goalProgressTv = null;
    target.exploreTextTv = null;
    target.progressWheel = null;
    target.recommendedItemCv = null;
    target.detailsViewLl = null;
    target.topPerforCenterLayout = null;
    target.topPerforRightLayout = null;
    target.scrollView = null;
    target.subjectIconBg = null;
    target.extraTopPerformersTv = null;
    target.skillTestCardView = null;
    target.ratingBar = null;
    target.skillDot = null;

    // Listeners are removed through the binder's own holders because target.viewAllTv and the
    // other fields were nulled above. Each anonymous listener captures the fragment, so detaching
    // it ends the reference from view to fragment.
    viewAllView.setOnClickListener(null);
    viewAllView = null;
    recommendedThumbnailView.setOnClickListener(null);
    recommendedThumbnailView = null;
    skillTestView.setOnClickListener(null);
    skillTestView = null;
    backView.setOnClickListener(null);
    backView = null;
    resumeCardView.setOnClickListener(null);
    resumeCardView = null;
    // After this line the binder holds no views and no fragment, so a new view needs a new binder
    // instance.
    doubtsView.setOnClickListener(null);
    doubtsView = null;
  }
}
