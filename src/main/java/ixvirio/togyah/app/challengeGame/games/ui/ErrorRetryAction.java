/*
 * Function0 callback for the error dialog's retry button. It sends the player to an opponent
 * search that fits how the failed game was started, then finishes the dialog's host activity. The
 * challenge type on the view model's game card picks the route. The two user-vs-user types open
 * the online opponents screen. Any other type, or none, reopens game-opponent search with the same
 * card. Each method runs a crash-reporter patch instead of its body when one is returned that does
 * not call super.
 */
package ixvirio.togyah.app.challengeGame.games.ui;

import androidx.fragment.app.FragmentActivity;

import ixvirio.togyah.app.challengeGame.games.binding.LiveChallengeViewModel;
import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import ixvirio.togyah.app.challengeGame.games.ui.dialog.ErrorDialog;
import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.OnlineOpponentsActivity;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@EvdezoInclude
final class ErrorRetryAction extends Lambda implements Function0 {
    final ErrorDialog dialog;
    final LiveGameActivity activity;
    final ErrorModel errorModel;
    final String title;
    final String message;

    @Override
    public Object invoke() {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorRetryAction.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Unit is returned only because Function0 must yield a value; the retry itself has no
        // result.
        navigateAfterError();
        return Unit.INSTANCE;
    }

    public final void navigateAfterError() {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorRetryAction.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The view model is reached through the activity's static bridge. A null view model or
        // card leaves challengeType null, which falls to the else branch.
        LiveChallengeViewModel viewModel = LiveGameActivity.access$getViewModel(activity);
        GameCard gameCard;
        String challengeType;
        if (viewModel != null && (gameCard = viewModel.getGameCard()) != null) {
            challengeType = gameCard.getChallengeType();
        } else {
            challengeType = null;
        }
        // Example: a card with type "user-vs-user-accept" goes to the online opponents screen,
        // while any other value or null goes to game-opponent search.
        if (challengeType != null
                && (challengeType.equals("user-vs-user-invite") || challengeType.equals("user-vs-user-accept"))) {
            OnlineOpponentsActivity.Companion companion = OnlineOpponentsActivity.Companion;
            // The dialog's activity is wrapped in a WeakReference, so the launcher does not keep
            // it alive; it is null if the dialog is already detached.
            FragmentActivity dialogActivity = dialog.getActivity();
            // no source: the second parameter stays null
            companion.launch(new WeakReference(dialogActivity), null,
                    Integer.valueOf(131072));
        } else {
            FindGameOpponentActivity.Companion companion = FindGameOpponentActivity.Companion;
            FragmentActivity dialogActivity = dialog.getActivity();
            WeakReference reference = new WeakReference<>(dialogActivity);
            // The view model is read again here. A null view model hands a null card to the
            // launcher.
            LiveChallengeViewModel currentViewModel = LiveGameActivity.access$getViewModel(activity);
            GameCard card = currentViewModel != null ? currentViewModel.getGameCard() : null;
            // mask 4 leaves the third parameter at its default value
            FindGameOpponentActivity.Companion.launch$default(companion, reference, card, null, 4, null);
        }
        // The launch happens first, while the dialog's activity is still running. Finishing it
        // afterwards closes the failed game screen whichever route was taken.
        FragmentActivity hostActivity = dialog.getActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    ErrorRetryAction(ErrorDialog dialog, LiveGameActivity activity, ErrorModel errorModel, String title,
            String message) {
        // Arity 0 matches Function0; the constructor only stores its arguments.
        super(0);
        this.dialog = dialog;
        this.activity = activity;
        this.errorModel = errorModel;
        this.title = title;
        this.message = message;
    }
}
