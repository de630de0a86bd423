/*
 * Connects the views of a challenge-details screen to the activity's fields and sends three kinds
 * of click to its methods. The constructor reads every view from the given root by id and assigns
 * thirteen plain fields and two fields that are also clickable. It keeps the three clickable views
 * in private fields for later cleanup. Each click passes through an EvdezoCrashReporter patch
 * check before the activity method runs. unbind nulls the activity's fields, detaches the
 * listeners and is a no-op once the target has been cleared.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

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
public class ChallengeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; a null value marks the binding as already released.
   */
  private ChallengeInfoActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners; assigned once in
   * the constructor.
   */
  private View participantInfoView;

  private View joinChallengeView;

  private View closeView;

  /**
   * The lookups throw when an id is not found under source or the found view is not of the
   * requested class, so the activity never receives a null or wrongly typed view from here.
   */
  public ChallengeInfoActivity_ViewBinding(final ChallengeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.challengeNameTv = Utils.findRequiredViewAsType(source, R.id.challenge_name, "field 'challengeNameTv'", TextViewPlus.class);
    target.chapterNameTv = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'chapterNameTv'", TextViewPlus.class);
    target.challengeDiffTv = Utils.findRequiredViewAsType(source, R.id.challenge_difficulty, "field 'challengeDiffTv'", TextViewPlus.class);
    target.challengeParticipantTv = Utils.findRequiredViewAsType(source, R.id.challenge_participants, "field 'challengeParticipantTv'", TextViewPlus.class);
    target.challengeExpiryTv = Utils.findRequiredViewAsType(source, R.id.challenge_expiry, "field 'challengeExpiryTv'", TextViewPlus.class);
    target.profilePicIv = Utils.findRequiredViewAsType(source, R.id.profile_icon, "field 'profilePicIv'", AppCompatImageView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'statusIv'", AppCompatImageView.class);
    target.topScorerTv = Utils.findRequiredViewAsType(source, R.id.top_scorer_name, "field 'topScorerTv'", TextViewPlus.class);
    target.topScoreTv = Utils.findRequiredViewAsType(source, R.id.top_score, "field 'topScoreTv'", TextViewPlus.class);
    target.challengeDiffIv = Utils.findRequiredViewAsType(source, R.id.challenge_diff_iv, "field 'challengeDiffIv'", AppCompatImageView.class);
    target.challengeParticipantIv = Utils.findRequiredViewAsType(source, R.id.challenge_participant_iv, "field 'challengeParticipantIv'", AppCompatImageView.class);
    target.challengeExpiryIv = Utils.findRequiredViewAsType(source, R.id.challenge_expiry_iv, "field 'challengeExpiryIv'", AppCompatImageView.class);
    // The participant block is needed both as a RelativeLayout field and as a click target, so the
    // untyped view gets the listener and the cast copy goes to the field.
    view = Utils.findRequiredView(source, R.id.participant_info, "field 'participantInfoLayout' and method 'participantInfoClicked'");
    target.participantInfoLayout = Utils.castView(view, R.id.participant_info, "field 'participantInfoLayout'", RelativeLayout.class);
    participantInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Evdezo hot-patch hook: a registered patch replaces this handler
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        // Lookup is keyed by this listener's anonymous class, the same method name and a View
        // parameter. A missing patch, or one whose callSuper is true, lets the activity method
        // run; otherwise the patch handles the click instead.
        if (patch != null && !patch.callSuper()) {
          Object[] argumentsArray = new Object[]{p0};
          // The patch is given this listener as target and the clicked view as its single
          // argument.
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch())
            .setMethod(patch.getMethodForPatch())
            .setTarget(this)
            .setArguments(argumentsArray)
            .toPatchJoinPoint()
          );
          // This return keeps the activity method from running after a patch has replaced it.
          return;
        }

        target.participantInfoClicked();
      }
    });
    // The button's field is a FrameLayout, and its click runs startChallenge, not a resume action.
    view = Utils.findRequiredView(source, R.id.btn_resume_test, "field 'joinChallengeBtn' and method 'startChallenge'");
    target.joinChallengeBtn = Utils.castView(view, R.id.btn_resume_test, "field 'joinChallengeBtn'", FrameLayout.class);
    joinChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          Object[] argumentsArray = new Object[]{p0};
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch())
            .setMethod(patch.getMethodForPatch())
            .setTarget(this)
            .setArguments(argumentsArray)
            .toPatchJoinPoint()
          );
          return;
        }

        target.startChallenge();
      }
    });
    // The close view has no field; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.close, "method 'closeClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch != null && !patch.callSuper()) {
          Object[] argumentsArray = new Object[]{p0};
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch())
            .setMethod(patch.getMethodForPatch())
            .setTarget(this)
            .setArguments(argumentsArray)
            .toPatchJoinPoint()
          );
        return;
        }

        target.closeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeInfoActivity target = this.target;
    if (target == null) {
      return;
    }
    // Nulling the stored target first makes any later unbind return at the check above.
    this.target = null;
    target.parent = null;
    target.challengeNameTv = null;
    target.chapterNameTv = null;
    target.challengeDiffTv = null;
    target.challengeParticipantTv = null;
    target.challengeExpiryTv = null;
    target.profilePicIv = null;
    target.statusIv = null;
    target.topScorerTv = null;
    target.topScoreTv = null;
    target.challengeDiffIv = null;
    target.challengeParticipantIv = null;
    target.challengeExpiryIv = null;
    target.participantInfoLayout = null;
    target.joinChallengeBtn = null;
    // Clearing the listeners releases the views' hold on the anonymous listeners and, through
    // them, on the activity.
    participantInfoView.setOnClickListener(null);
    participantInfoView = null;
    joinChallengeView.setOnClickListener(null);
    joinChallengeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
