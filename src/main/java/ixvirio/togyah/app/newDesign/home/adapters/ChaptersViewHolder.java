/*
 * Shows one chapter as a list row, switching between a shimmer placeholder and the real content.
 * showLoading hides the content behind the shimmer. bindChapter stops the shimmer and reveals the
 * content. It sets the name and sequence number directly and fills the progress bar, skill label
 * and video, goal and concept counts through private helpers. Each helper sets visibility in both
 * directions because the holder is reused for other chapters. A tap forwards the holder's adapter
 * position to the OnPageChangedListener. Apart from the constructor, each method first looks up an
 * EvdezoCrashReporter patch by a short key and argument types and runs it in place of the body
 * unless the patch asks for the normal body.
 */
package ixvirio.togyah.app.newDesign.home.adapters;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.shimmer.ShimmerFrameLayout;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import ixvirio.togyah.app.widget.FontCache;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.AppUtils;
import drarorex.library.widgets.CustomProgressBar;

@EvdezoInclude
class ChaptersViewHolder
    extends RecyclerView.ViewHolder {

  @BindView(R.id.chapter_name)
  TextView chapterNameTv;
  @BindView(R.id.chapter_progress)
  CustomProgressBar chapterProgress;
  @BindView(R.id.chapter_sequence_number)
  TextView chapterSequenceNumberTv;
  @BindView(R.id.chapters_view)
  RelativeLayout chaptersView;
  @BindView(R.id.progress_value_tv)
  TextView progressValueTv;
  @BindView(R.id.shimmer_view_container)
  ShimmerFrameLayout shimmerFrameLayout;
  /**
   * Receives taps; set once in the constructor.
   */
  private OnPageChangedListener listener;
  @BindView(R.id.skill_score)
  TextView skillScoreTv;

  @BindView(R.id.total_concept_count)
  TextView totalConceptCountTv;
  @BindView(R.id.goal_completed_count)
  TextView goalCompletedCountTv;
  @BindView(R.id.total_goal_count)
  TextView totalGoalCountTv;

  @BindView(R.id.video_watched_count)
  TextView videoWatchedCountTv;
  @BindView(R.id.total_video_count)
  TextView totalVideoCountTv;

  public ChaptersViewHolder(ChapterAdapter chapterAdapter, View itemView, OnPageChangedListener listener) {
    super(itemView);
    // Binding must happen before any bind method runs, since each one reads the fields filled
    // here.
    ButterKnife.bind(this, itemView);
    this.listener = listener;
  }

  @Optional
  @OnClick
  public void onClickChapter() {
    // A hot patch delivered through Evdezo replaces the method body when present
    Patch patch = EvdezoCrashReporter.getPatch(ChaptersViewHolder.class, "onClickChapter", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // getAdapterPosition returns NO_POSITION when the holder is no longer tied to a row, for
    // example after removal before layout finishes; such taps are dropped instead of reporting -1.
    int pos = getAdapterPosition();
    if (pos != RecyclerView.NO_POSITION)
      listener.onPageChanged(pos);
  }

  public void showLoading() {
    // The key "a" is shared with bindChapter, bindSkillScore and bindProgress; only the argument
    // types, none here, tell these patches apart.
    Patch patch = EvdezoCrashReporter.getPatch(ChaptersViewHolder.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // The content is GONE rather than INVISIBLE, so it takes no space while the placeholder shows.
    shimmerFrameLayout.setVisibility(View.VISIBLE);
    chaptersView.setVisibility(View.GONE);
  }

  public void bindChapter(Chapter chapter, String subjectColor) {
    Patch patch = EvdezoCrashReporter.getPatch(ChaptersViewHolder.class, "a", Chapter.class, String.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapter, subjectColor})
          .toPatchJoinPoint());
      return;
    }

    shimmerFrameLayout.setVisibility(View.GONE);
    // Stopping the shimmer keeps the hidden placeholder from animating while the content shows.
    shimmerFrameLayout.stopShimmer();
    chaptersView.setVisibility(View.VISIBLE);

    chapterNameTv.setText(chapter.getName());

    // The bar color is set before bindProgress, so the bar already has its color when it becomes
    // visible.
    final int progressColor = ContextCompat.getColor(itemView.getContext(), R.color.chapter_progress_green);
    chapterProgress.setColor(progressColor);
    // showProgress writes its label from chapter.getProgress() while the bar uses this argument;
    // both hold the same value here.
    bindProgress(chapter, chapter.getProgress());
    bindSkillScore(chapter);
    // The text color of this view is set later by bindConcepts, not here.
    chapterSequenceNumberTv.setText(Utils.formatTwoDigits(chapter.getSequence()));

    bindVideos(chapter);
    bindGoals(chapter);
    bindConcepts(chapter, subjectColor);
  }

  private void bindSkillScore(Chapter chapter) {
    Patch patch = EvdezoCrashReporter.getPatch(ChaptersViewHolder.class, "a", Chapter.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapter})
          .toPatchJoinPoint());
      return;
    }
    // The label shows only when a test was attempted and the score string is neither null nor
    // empty; otherwise it is hidden.
    if (chapter.isSkillTestAttempted()
        && !TextUtils.isEmpty(chapter.getSkillScore()))
      showSkillScore();
    else
      skillScoreTv.setVisibility(View.GONE);
  }

  private void bindProgress(Chapter chapter, int progressPercent) {
    Patch patch = EvdezoCrashReporter.getPatch(ChaptersViewHolder.class, "a", Chapter.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{chapter, new Integer(progressPercent)}).toPatchJoinPoint());
      return;
    }
    // Zero or negative progress hides both the bar and its label.
    if (progressPercent > 0)
      showProgress(chapter, progressPercent);
    else
      hideProgress();
  }

  private void bindConcepts(Chapter chapter, String subjectColor) {
    Patch patch = EvdezoCrashReporter.getPatch(ChaptersViewHolder.class, "b", Chapter.class, String.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapter, subjectColor})
          .toPatchJoinPoint());
      return;
    }
    // Example: 1 concept gives "1 " plus the concept string, 5 concepts give "5 " plus the
    // concepts string, and 0 hides the view.
    if (chapter.getConceptsCount() > 0) {
      if (chapter.getConceptsCount() == 1) {
        totalConceptCountTv.setText(chapter.getConceptsCount() + " " + Utils.getString(R.string.concept));
      } else {
        totalConceptCountTv.setText(chapter.getConceptsCount() + " " + Utils.getString(R.string.concepts));
      }
      totalConceptCountTv.setVisibility(View.VISIBLE);
    } else {
      totalConceptCountTv.setVisibility(View.GONE);
    }

    // Color.parseColor throws IllegalArgumentException unless the normalized subjectColor is a
    // color string it accepts, so a bad subjectColor crashes the bind.
    chapterSequenceNumberTv.setTextColor(
        Color.parseColor(AppUtils.normalizeSubjectKey(subjectColor)));
  }

  private void bindGoals(Chapter chapter) {
    Patch patch = EvdezoCrashReporter.getPatch(ChaptersViewHolder.class, "b", Chapter.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapter})
          .toPatchJoinPoint());
      return;
    }
    // With completed goals the two views read as a fraction: 3 completed of 8 shows "3" and "/8 "
    // plus the goals string. The singular or plural form follows the completed count, so 1 of 8
    // uses the goal string. Three trailing spaces end the text.
    if (chapter.getCompletedGoals() > 0) {
      goalCompletedCountTv.setText("" + chapter.getCompletedGoals());
      if (chapter.getCompletedGoals() == 1) {
        totalGoalCountTv.setText("/" + chapter.getTotalGoals() + " " + Utils.getString(R.string.goal) + "   ");
      } else {
        totalGoalCountTv.setText("/" + chapter.getTotalGoals() + " " + Utils.getString(R.string.goals) + "   ");
      }

      goalCompletedCountTv.setVisibility(View.VISIBLE);
      totalGoalCountTv.setVisibility(View.VISIBLE);
    } else {
      // With nothing completed, only the total shows, for example 4 gives "4 " plus the goals
      // string; a total of 0 hides it as well.
      goalCompletedCountTv.setVisibility(View.GONE);
      if (chapter.getTotalGoals() > 0) {
        totalGoalCountTv.setVisibility(View.VISIBLE);
        if (chapter.getTotalGoals() == 1) {
          totalGoalCountTv.setText(chapter.getTotalGoals() + " " + Utils.getString(R.string.goal) + "   ");
        } else {
          totalGoalCountTv.setText(chapter.getTotalGoals() + " " + Utils.getString(R.string.goals) + "   ");
        }
      } else {
        totalGoalCountTv.setVisibility(View.GONE);
      }
    }
  }

  private void bindVideos(Chapter chapter) {
    Patch patch = EvdezoCrashReporter.getPatch(ChaptersViewHolder.class, "c", Chapter.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapter})
          .toPatchJoinPoint());
      return;
    }
    // Same pattern as bindGoals: 2 watched of 12 shows "2" and "/12 " plus the videos string, and
    // the wording follows the watched count.
    if (chapter.getVideosWatched() > 0) {
      videoWatchedCountTv.setText("" + chapter.getVideosWatched());
      if (chapter.getVideosWatched() == 1) {
        totalVideoCountTv.setText("/" + chapter.getVideosCount() + " " + Utils.getString(R.string.video) + "   ");
      } else {
        totalVideoCountTv.setText("/" + chapter.getVideosCount() + " " + Utils.getString(R.string.videos) + "   ");
      }
      videoWatchedCountTv.setVisibility(View.VISIBLE);
      totalVideoCountTv.setVisibility(View.VISIBLE);
    } else {
      // With nothing watched, only the total shows, and a total of 0 hides both views.
      videoWatchedCountTv.setVisibility(View.GONE);
      if (chapter.getVideosCount() > 0) {
        totalVideoCountTv.setVisibility(View.VISIBLE);
        if (chapter.getVideosCount() == 1) {
          totalVideoCountTv.setText(chapter.getVideosCount() + " " + Utils.getString(R.string.video) + "   ");
        } else {
          totalVideoCountTv.setText(chapter.getVideosCount() + " " + Utils.getString(R.string.videos) + "   ");
        }
      } else {
        totalVideoCountTv.setVisibility(View.GONE);
      }
    }
  }

  private void showSkillScore() {
    Patch patch = EvdezoCrashReporter.getPatch(ChaptersViewHolder.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // The text is a fixed grey Skill label; the chapter's score string itself is not written here.
    skillScoreTv.setVisibility(View.VISIBLE);
    skillScoreTv.setText(Html.fromHtml("<font color='#c8c8c8'>Skill</font>"));
    // The typeface is loaded through FontCache with the application context and replaces whatever
    // face the layout gave the view.
    skillScoreTv.setTypeface(FontCache.loadTypeface(Utils.getString(R.string.font_proxima_nova_regular),
        itemView.getContext().getApplicationContext()));
  }

  private void hideProgress() {
    Patch patch = EvdezoCrashReporter.getPatch(ChaptersViewHolder.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    chapterProgress.setVisibility(View.GONE);
    progressValueTv.setVisibility(View.GONE);
  }

  private void showProgress(Chapter chapter, int progressPercent) {
    Patch patch = EvdezoCrashReporter.getPatch(ChaptersViewHolder.class, "b", Chapter.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{chapter, new Integer(progressPercent)}).toPatchJoinPoint());
      return;
    }

    // The bar value has a floor of 2, so 1 becomes 2 while 45 stays 45; the label below still
    // prints the real value.
    chapterProgress.setValue(Math.max(progressPercent, 2));
    chapterProgress.setVisibility(View.VISIBLE);
    progressValueTv.setVisibility(View.VISIBLE);
    // Renders a grey "Covered" followed by the percent in bold green, for example "Covered 45%".
    progressValueTv.setText(Html.fromHtml("<font color='#c8c8c8'>Covered</font> <b><font color='" + "#68C721" + "'>" + chapter.getProgress() + "%</font></b>"));
    // The font name comes from the row's context here, while showSkillScore reads the same
    // resource through Utils.getString.
    progressValueTv.setTypeface(FontCache.loadTypeface(itemView.getContext().getString(R.string.font_proxima_nova_regular),
        itemView.getContext().getApplicationContext()));
  }
}
