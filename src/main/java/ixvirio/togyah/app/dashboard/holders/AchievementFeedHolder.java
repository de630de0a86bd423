/*
 * Holds the views of one achievement feed card in a RecyclerView and owns an inner badge grid. The
 * constructor looks up the header, like, comment and share views plus the chapter and practice
 * stats. It also wires the achievements list to a BadgesAdapter laid out in four columns with
 * small spacing. Callers fill the public views directly and drive the grid through
 * showAchievements, hideAchievements and setAchievementsTouchListener. Each of those three methods
 * first checks for a registered runtime patch. If one applies and callSuper() is false, the method
 * runs the patch and returns without touching the grid.
 */
package ixvirio.togyah.app.dashboard.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.dashboard.adapters.BadgesAdapter;
import ixvirio.togyah.app.dashboard.adapters.SpacingDecoration;
import ixvirio.togyah.app.newDesign.profile.models.Achievement;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public class AchievementFeedHolder extends RecyclerView.ViewHolder {

    /**
     * Public view references are assigned once in the constructor and are filled by binding code
     * on each bind.
     */
    public RelativeLayout rootView;
    public ImageView iconView;
    public TextView titleView;
    public TextView timeView;
    public TextView categoryView;
    /**
     * Declared as a plain View, so its lookup needs no cast.
     */
    public View likeCommentLayout;
    public TextView likesView;
    public TextView commentsView;
    public TextView shareView;
    public LinearLayout likeCommentDetails;
    public LinearLayout likesInfoLayout;
    /**
     * liker1View to liker3View give a fixed three image slots; binding code decides how many of
     * them to fill.
     */
    public AppCompatImageView liker1View;
    public AppCompatImageView liker2View;
    public AppCompatImageView liker3View;
    public TextView likeStatementView;
    public TextView commentsNumberView;
    public TextView chapterView;
    public TextView questionsAttemptedView;
    public TextView timeTakenView;
    public TextView accuracyView;
    public TextView practiceButton;

    /**
     * The grid and its adapter stay with this holder across rebinds, so only the items change from
     * card to card.
     */
    private RecyclerView achievementsList;
    private BadgesAdapter badgesAdapter;

    public AchievementFeedHolder(View v) {
        super(v);

        // The grid is looked up on the whole item view rather than rootView, so it need not sit
        // inside root_view.
        achievementsList = (RecyclerView) v.findViewById(R.id.achievements);
        rootView = (RelativeLayout) v.findViewById(R.id.root_view);
        // These lookups run against rootView, so each id must lie inside root_view; if root_view
        // is absent, rootView is null and this first call throws.
        iconView = (ImageView) rootView.findViewById(R.id.iv_icon);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        timeView = (TextView) rootView.findViewById(R.id.tv_time);
        categoryView = (TextView) rootView.findViewById(R.id.tv_category_name);
        likeCommentLayout = rootView.findViewById(R.id.like_comment_layout);
        likesView = (TextView) rootView.findViewById(R.id.tv_likes);
        commentsView = (TextView) rootView.findViewById(R.id.tv_comments);
        shareView = (TextView) rootView.findViewById(R.id.tv_share);
        likeCommentDetails = (LinearLayout) rootView.findViewById(R.id.like_comment_details_ll);
        likesInfoLayout = (LinearLayout) rootView.findViewById(R.id.likes_info_layout);
        liker1View = (AppCompatImageView) rootView.findViewById(R.id.liker1_iv);
        liker2View = (AppCompatImageView) rootView.findViewById(R.id.liker2_iv);
        liker3View = (AppCompatImageView) rootView.findViewById(R.id.liker3_iv);
        likeStatementView = (TextView) rootView.findViewById(R.id.like_statement_tv);
        commentsNumberView = (TextView) rootView.findViewById(R.id.comments_number_tv);
        // Chapter, stats and practice views are found from the whole item view.
        chapterView = (TextView) v.findViewById(R.id.tv_chapter_name);
        questionsAttemptedView = (TextView) v.findViewById(R.id.tv_questions_attempted);
        timeTakenView = (TextView) v.findViewById(R.id.tv_time_taken);
        accuracyView = (TextView) v.findViewById(R.id.tv_accuracy);
        practiceButton = (TextView) v.findViewById(R.id.btn_start_practice);

        // The adapter, layout manager and decoration all receive the application context rather
        // than the item view's own context.
        badgesAdapter = new BadgesAdapter(v.getContext().getApplicationContext(), false);
        // A span count of 4 puts badges in rows of four, so ten badges fill three rows and the
        // last row holds two.
        achievementsList.setLayoutManager(new GridLayoutManager(v.getContext().getApplicationContext(), 4));
        // The decoration is added once here rather than on each bind, so the spacing does not
        // stack when the holder is reused.
        achievementsList.addItemDecoration(new SpacingDecoration(v.getContext().getApplicationContext(), R.dimen.spacing_small));
        achievementsList.setAdapter(badgesAdapter);
    }

    public void showAchievements(List<Achievement> achievements) {
        // Runtime code patch, if one is registered for this method
        Patch patch = EvdezoCrashReporter.getPatch(AchievementFeedHolder.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{achievements})
                    .toPatchJoinPoint());
            return;
        }
        // Visibility is set before the items, so a grid hidden during an earlier bind of this
        // recycled holder shows again.
        achievementsList.setVisibility(View.VISIBLE);
        badgesAdapter.setItems(achievements);
    }

    public void hideAchievements() {
        // Runtime code patch, if one is registered for this method
        Patch patch = EvdezoCrashReporter.getPatch(AchievementFeedHolder.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // GONE, not INVISIBLE, so the grid takes no layout space. Because holders are reused,
        // binding code must call showAchievements or hideAchievements for every card, or the
        // previous card's state carries over.
        achievementsList.setVisibility(View.GONE);
    }

    public void setAchievementsTouchListener(View.OnTouchListener listener) {
        // Runtime code patch, if one is registered for this method
        Patch patch = EvdezoCrashReporter.getPatch(AchievementFeedHolder.class, "a", View.OnTouchListener.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{listener})
                    .toPatchJoinPoint());
            return;
        }
        // The listener is attached to the badge grid only, not to the whole card.
        achievementsList.setOnTouchListener(listener);
    }
}
