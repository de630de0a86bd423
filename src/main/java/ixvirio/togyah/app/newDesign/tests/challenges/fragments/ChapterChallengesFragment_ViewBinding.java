/*
 * Binds ChapterChallengesFragment's views and two click handlers for ButterKnife. The constructor
 * assigns twelve view fields by id. It also keeps the start-new-challenge and back-arrow views and
 * gives each a debouncing click listener that calls the fragment's startNewChallenge or
 * backClicked. unbind sets the fields to null and removes both listeners, and may run only once
 * per binding.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ChapterChallengesFragment_ViewBinding implements Unbinder {
    private ChapterChallengesFragment target;

    /**
     * Kept so unbind can detach their click listeners. The back arrow has no field on the
     * fragment, so this is the only reference to it.
     */
    private View startNewChallengeView;
    private View backArrowView;

    public ChapterChallengesFragment_ViewBinding(ChapterChallengesFragment target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing or the view is of
        // another type.
        target.titleExpandedTv = Utils.findRequiredViewAsType(source, R.id.title_expand, "field 'titleExpandedTv'", TextViewPlus.class);
        target.titleCollapsedTv = Utils.findRequiredViewAsType(source, R.id.title_collapse, "field 'titleCollapsedTv'", TextViewPlus.class);
        target.titleCollapsedLayout = Utils.findRequiredViewAsType(source, R.id.title_collapsed_layout, "field 'titleCollapsedLayout'", RelativeLayout.class);
        target.chapterNameHeadTv = Utils.findRequiredViewAsType(source, R.id.chapter_name_head, "field 'chapterNameHeadTv'", TextViewPlus.class);
        target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subjectNameTv'", TextViewPlus.class);
        target.chapterNameTv = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'chapterNameTv'", TextViewPlus.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.challengeHeader = Utils.findRequiredViewAsType(source, R.id.challenge_header, "field 'challengeHeader'", RelativeLayout.class);
        target.recyclerDifficulty = Utils.findRequiredViewAsType(source, R.id.recycler_difficulty, "field 'recyclerDifficulty'", RecyclerView.class);
        target.zeroChallengeView = Utils.findRequiredViewAsType(source, R.id.zero_challenge_view, "field 'zeroChallengeView'", RelativeLayout.class);

        View view;
        // One lookup serves both the field and the click binding. findRequiredView finds the view,
        // and castView then checks its type against the field.
        view = Utils.findRequiredView(source, R.id.start_new_challenge, "field 'startNewChallengeLayout' and method 'startNewChallenge'");
        target.startNewChallengeLayout = Utils.castView(view, R.id.start_new_challenge, "field 'startNewChallengeLayout'", RelativeLayout.class);
        startNewChallengeView = view;
        // target inside this listener is the captured constructor parameter, not the field. It
        // therefore still points at the fragment after unbind clears the field, which is why
        // unbind detaches the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Patches for this listener are looked up on the listener's own class
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                } else {
                    target.startNewChallenge();
                }
            }
        });

        view = Utils.findRequiredView(source, R.id.back_arrow, "method 'backClicked'");
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the same key "a" as the other handler, but getClass() is a different
                // anonymous class, so each handler's patch is looked up separately.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                } else {
                    target.backClicked();
                }
            }
        });
    }

    @Override
    public void unbind() {
        ChapterChallengesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails at the guard above.
        this.target = null;

        target.titleExpandedTv = null;
        target.titleCollapsedTv = null;
        target.titleCollapsedLayout = null;
        target.chapterNameHeadTv = null;
        target.subjectNameTv = null;
        target.chapterNameTv = null;
        target.recycler = null;
        target.appBarLayout = null;
        target.challengeHeader = null;
        target.recyclerDifficulty = null;
        target.zeroChallengeView = null;
        target.startNewChallengeLayout = null;

        // Removing the listeners stops these views from keeping handlers that hold the fragment.
        startNewChallengeView.setOnClickListener(null);
        startNewChallengeView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
    }
}
