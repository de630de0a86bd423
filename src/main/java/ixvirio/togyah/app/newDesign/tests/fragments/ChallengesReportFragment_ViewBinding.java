/*
 * Connects a challenge report fragment to its layout by assigning about twenty view fields and
 * attaching click handlers to six views: leaderboard, participants, invite friends, invitees,
 * answer key and back arrow. Every handler first asks EvdezoCrashReporter for a patch keyed by its
 * own listener class and runs the patch in place of the fragment method when one applies. The
 * constructor is the only place views are looked up. unbind drops the fragment, nulls its fields
 * and detaches the six listeners. unbind must follow a completed constructor, because it
 * dereferences the stored click views without null checks.
 */
package ixvirio.togyah.app.newDesign.tests.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ChallengesReportFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private ChallengesReportFragment target;

  /**
   * This and the five View fields below hold the clickable views, so unbind can remove their
   * listeners. Each listener captures target.
   */
  private View leaderboardView;

  private View challengeParticipantView;

  private View inviteFriendsExpandedView;

  private View inviteesView;

  private View viewAnswerKeyView;

  private View backArrowView;

  public ChallengesReportFragment_ViewBinding(final ChallengesReportFragment target, View source) {
    this.target = target;

    // Required lookups throw with the quoted description when the id is missing, or when the view
    // is not of the requested class.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.reportStats = Utils.findRequiredViewAsType(source, R.id.report_stats, "field 'reportStats'", RecyclerView.class);
    // The view is both a field and a click source, so it is found once without a type and then
    // cast. castView throws if it is not an ImageView.
    View leaderboardButton = Utils.findRequiredView(source, R.id.leaderboard, "field 'leaderboard' and method 'showLeaders'");
    target.leaderboard = Utils.castView(leaderboardButton, R.id.leaderboard, "field 'leaderboard'", ImageView.class);
    leaderboardView = leaderboardButton;
    leaderboardButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          // The anonymous listener class itself is the patch key
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
          // Example: tapping the leaderboard icon when getPatch returns null skips this branch and
          // calls showLeaders(). A patch with callSuper false runs instead, with the listener as
          // target and the clicked view as the sole argument, and showLeaders() is not called.
          if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
              return;
          }
          target.showLeaders();
          }

    });
    // These header and expanded-title text views are plain fields with no click handling.
    target.chapterNameHead = Utils.findRequiredViewAsType(source, R.id.chapter_name_head, "field 'chapterNameHead'", TextViewPlus.class);
    target.chapterNameExpand = Utils.findRequiredViewAsType(source, R.id.chapter_name_expand, "field 'chapterNameExpand'", TextViewPlus.class);
    target.subjectNameTv = Utils.findRequiredViewAsType(source, R.id.title_expand, "field 'subjectNameTv'", TextViewPlus.class);
    target.challengeDiffTv = Utils.findRequiredViewAsType(source, R.id.challenge_difficulty, "field 'challengeDiffTv'", TextViewPlus.class);
    // Same lookup-then-cast pattern as the leaderboard icon, here requiring a TextViewPlus.
    View participantButton = Utils.findRequiredView(source, R.id.challenge_participant, "field 'challengeParticipantsTv' and method 'participantClicked'");
    target.challengeParticipantsTv = Utils.castView(participantButton, R.id.challenge_participant, "field 'challengeParticipantsTv'", TextViewPlus.class);
    challengeParticipantView = participantButton;
    participantButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
          // Same dispatch rule as the leaderboard handler, with participantClicked() as the
          // fallback.
          if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
              return;
          }
          target.participantClicked();
          }

    });
    // The layouts bound here are only assigned to fields; how they are shown or hidden is left to
    // the fragment.
    target.expiryTv = Utils.findRequiredViewAsType(source, R.id.expiry_time, "field 'expiryTv'", TextViewPlus.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.titleExpandLayout = Utils.findRequiredViewAsType(source, R.id.title_expand_layout, "field 'titleExpandLayout'", RelativeLayout.class);
    target.titleCollapsedLayout = Utils.findRequiredViewAsType(source, R.id.title_collapsed_layout, "field 'titleCollapsedLayout'", RelativeLayout.class);
    target.challengeStatusTv = Utils.findRequiredViewAsType(source, R.id.challenge_status_tv, "field 'challengeStatusTv'", TextViewPlus.class);
    target.myScoreLayout = Utils.findRequiredViewAsType(source, R.id.my_score_layout, "field 'myScoreLayout'", RelativeLayout.class);
    target.challengeStatusLayout = Utils.findRequiredViewAsType(source, R.id.challenge_status, "field 'challengeStatusLayout'", RelativeLayout.class);
    target.opponentScoreLayout = Utils.findRequiredViewAsType(source, R.id.opponent_score_layout, "field 'opponentScoreLayout'", RelativeLayout.class);
    target.zeroOpponentLayout = Utils.findRequiredViewAsType(source, R.id.zero_opponent_layout, "field 'zeroOpponentLayout'", RelativeLayout.class);
    // The invite-friends view is both a field and the source of inviteFriendClicked().
    View inviteFriendsButton = Utils.findRequiredView(source, R.id.invite_frns_expanded, "field 'inviteFrnsExpandedTv' and method 'inviteFriendClicked'");
    target.inviteFrnsExpandedTv = Utils.castView(inviteFriendsButton, R.id.invite_frns_expanded, "field 'inviteFrnsExpandedTv'", TextViewPlus.class);
    inviteFriendsExpandedView = inviteFriendsButton;
    inviteFriendsButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
          // When no patch applies, or the patch asks to call super, inviteFriendClicked() runs.
          if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
              return;
          }
          target.inviteFriendClicked();
          }

    });
    // Bound as a plain View, so any view type with this id is accepted.
    target.scoreInviteesSeparator = Utils.findRequiredView(source, R.id.score_compare_layout_border, "field 'scoreInviteesSeparator'");
    // Another lookup-then-cast, requiring a TextViewPlus for inviteesTv.
    View inviteesButton = Utils.findRequiredView(source, R.id.invite_friends_list, "field 'inviteesTv' and method 'inviteesClicked'");
    target.inviteesTv = Utils.castView(inviteesButton, R.id.invite_friends_list, "field 'inviteesTv'", TextViewPlus.class);
    inviteesView = inviteesButton;
    inviteesButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
          // When no patch applies, or the patch asks to call super, inviteesClicked() runs.
          if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
              return;
          }
          target.inviteesClicked();
          }

    });
    target.titleCollapseTv = Utils.findRequiredViewAsType(source, R.id.title_collapse, "field 'titleCollapseTv'", TextViewPlus.class);
    // The answer-key and back-arrow views are bound only for clicks, so no fragment field receives
    // them, and only the stored references let unbind reach them.
    View answerKeyButton = Utils.findRequiredView(source, R.id.view_answer_key, "method 'showAnswerKey'");
    viewAnswerKeyView = answerKeyButton;
    answerKeyButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
          // When no patch applies, or the patch asks to call super, showAnswerKey() runs.
          if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
              return;
          }
          target.showAnswerKey();
          }

    });
    View backArrowButton = Utils.findRequiredView(source, R.id.back_arrow, "method 'backClicked'");
    backArrowView = backArrowButton;
    backArrowButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
          // When no patch applies, or the patch asks to call super, backClicked() runs.
          if (patch != null && !patch.callSuper()) {
              patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
              return;
          }
          target.backClicked();
          }

    });
  }

  @Override
  public void unbind() {
    ChallengesReportFragment target = this.target;
    if (target == null) {
      return;
    }
    // Cleared first so that if unbind is called again it stops at the null check above.
    this.target = null;
    // Every field the constructor assigned is nulled here, so the fragment holds no views after
    // unbinding. A field added to the constructor needs a matching line here.
    target.progressWheel = null;
    target.reportStats = null;
    target.leaderboard = null;
    target.chapterNameHead = null;
    target.chapterNameExpand = null;
    target.subjectNameTv = null;
    target.challengeDiffTv = null;
    target.challengeParticipantsTv = null;
    target.expiryTv = null;
    target.appBarLayout = null;
    target.titleExpandLayout = null;
    target.titleCollapsedLayout = null;
    target.challengeStatusTv = null;
    target.myScoreLayout = null;
    target.challengeStatusLayout = null;
    target.opponentScoreLayout = null;
    target.zeroOpponentLayout = null;
    target.inviteFrnsExpandedTv = null;
    target.scoreInviteesSeparator = null;
    target.inviteesTv = null;
    target.titleCollapseTv = null;
    // Listeners are removed from all six clickable views, then the references are dropped. This
    // ends the link from the views to the fragment captured by each listener.
    leaderboardView.setOnClickListener(null);
    leaderboardView = null;
    challengeParticipantView.setOnClickListener(null);
    challengeParticipantView = null;
    inviteFriendsExpandedView.setOnClickListener(null);
    inviteFriendsExpandedView = null;
    inviteesView.setOnClickListener(null);
    inviteesView = null;
    viewAnswerKeyView.setOnClickListener(null);
    viewAnswerKeyView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
