/*
 * Wires a ChallengesFragment to its inflated layout: the constructor looks up each required view
 * by id, stores it in the fragment's fields, and attaches debounced click listeners that forward
 * to the fragment's open methods. The four clickable views are also kept in this object's own
 * fields so unbind can detach their listeners, after which unbind nulls every view field the
 * constructor set. Each listener and unbind first consult EvdezoCrashReporter for a patch and fall
 * back to the built-in behaviour when none is active. unbind may run only once, and a second call
 * throws.
 */
package ixvirio.togyah.app.newDesign.tests.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import drarorex.library.widgets.ErrorCaseView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ChallengesFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind and used there as the marker that the bindings are still live.
     */
    private ChallengesFragment target;
    /**
     * The four listener-bearing views are retained so unbind can clear their listeners.
     */
    private View viewPlayNow;
    private View viewInvite;
    private View viewMultiplayerGames;
    private View viewOneOnOneChallenge;

    /**
     * Butter Knife's findRequiredView family throws when an id is absent from source and puts the
     * quoted description in the error, so the layout must contain every id used below.
     */
    public ChallengesFragment_ViewBinding(ChallengesFragment target, View source) {
        this.target = target;
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.liveChallengesLayout = Utils.findRequiredViewAsType(source, R.id.live_challenges_layout, "field 'liveChallengesLayout'", LinearLayout.class);
        // The header is found once as a plain View, cast for the fragment field, and reused for
        // the listener and the retained reference, so the field and the listener point at the same
        // view.
        View view = Utils.findRequiredView(source, R.id.one_on_one_challenge_layout_header, "field 'oneOnOneChallengeLayout' and method 'openOnOneOneChallenge'");
        target.oneOnOneChallengeLayout = Utils.castView(view, R.id.one_on_one_challenge_layout_header, "field 'oneOnOneChallengeLayout'", LinearLayout.class);
        this.viewOneOnOneChallenge = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread after a click, so a rapid double tap triggers doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A remotely delivered patch, when active, runs in place of the click handling
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{View.class});
                if (patch == null || patch.callSuper()) {
                    // target here is the constructor argument captured by the listener, not the
                    // field, so the call still reaches the fragment after unbind nulls this.target
                    // unless the listener has been removed.
                    target.openOnOneOneChallenge();
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                        .toPatchJoinPoint());
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_layout, "field 'userVsUserLayout' and method 'openUserVsUserGame'");
        target.userVsUserLayout = Utils.castView(view, R.id.invite_layout, "field 'userVsUserLayout'", FrameLayout.class);
        this.viewInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener is its own anonymous class, so the four lookups under the name "a"
                // are keyed by different classes.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{View.class});
                if (patch == null || patch.callSuper()) {
                    target.openUserVsUserGame();
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                        .toPatchJoinPoint());
            }
        });
        view = Utils.findRequiredView(source, R.id.multiplayer_games_layout, "field 'multiPlayerGamesLayout' and method 'openMultiPlayerGame'");
        target.multiPlayerGamesLayout = Utils.castView(view, R.id.multiplayer_games_layout, "field 'multiPlayerGamesLayout'", FrameLayout.class);
        this.viewMultiplayerGames = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{View.class});
                if (patch == null || patch.callSuper()) {
                    target.openMultiPlayerGame();
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                        .toPatchJoinPoint());
            }
        });
        // Views without listeners are looked up and cast in one step by findRequiredViewAsType.
        target.challengesSubjectLayout = Utils.findRequiredViewAsType(source, R.id.subject_layout, "field 'challengesSubjectLayout'", LinearLayout.class);
        target.layoutGameTakersOnline = Utils.findRequiredViewAsType(source, R.id.game_takers_online, "field 'layoutGameTakersOnline'", LinearLayout.class);
        target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.layoutSideMenu = Utils.findRequiredViewAsType(source, R.id.lay_side_menu_challenge, "field 'layoutSideMenu'", RelativeLayout.class);
        target.txtBadgeCount = Utils.findRequiredViewAsType(source, R.id.badgeCount_challenge, "field 'txtBadgeCount'", TextView.class);
        target.gameLayout = Utils.findRequiredViewAsType(source, R.id.game_layout, "field 'gameLayout'", LinearLayout.class);
        // play_now has no fragment field and routes to the same openOnOneOneChallenge as the
        // header, giving two entry points to one action.
        view = Utils.findRequiredView(source, R.id.play_now, "method 'openOnOneOneChallenge'");
        this.viewPlayNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{View.class});
                if (patch == null || patch.callSuper()) {
                    target.openOnOneOneChallenge();
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                        .toPatchJoinPoint());
            }
        });
    }

    @Override
    public void unbind() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesFragment_ViewBinding.class, "unbind", null);
        if (patch == null || patch.callSuper()) {
            ChallengesFragment target = this.target;
            // this.target is nulled before anything else, so a second unbind takes the null branch
            // and throws IllegalStateException instead of clearing twice.
            if (target != null) {
                this.target = null;
                target.progressWheel = null;
                target.parent = null;
                target.appBarLayout = null;
                target.liveChallengesLayout = null;
                target.oneOnOneChallengeLayout = null;
                target.userVsUserLayout = null;
                target.multiPlayerGamesLayout = null;
                target.challengesSubjectLayout = null;
                target.layoutGameTakersOnline = null;
                target.errorCaseView = null;
                target.scrollView = null;
                target.layoutSideMenu = null;
                target.txtBadgeCount = null;
                target.gameLayout = null;
                // Removing the listeners stops the captured fragment from being called through
                // these views after unbind; the retained view references are then dropped.
                this.viewOneOnOneChallenge.setOnClickListener(null);
                this.viewOneOnOneChallenge = null;
                this.viewInvite.setOnClickListener(null);
                this.viewInvite = null;
                this.viewMultiplayerGames.setOnClickListener(null);
                this.viewMultiplayerGames = null;
                this.viewPlayNow.setOnClickListener(null);
                this.viewPlayNow = null;
                return;
            }
            // Reached only when this.target is already null, which means unbind has already run.
            throw new IllegalStateException("Bindings already cleared.");
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
