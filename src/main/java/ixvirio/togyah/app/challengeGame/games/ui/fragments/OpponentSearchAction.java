/*
 * A no-argument function, run from an ErrorDialog, that sends the user to a new screen after a
 * live game error and then finishes the dialog's activity. a() reads the challenge type of the
 * game card held by the fragment's view model. The two user-vs-user types open the online
 * opponents list, and every other case opens the opponent search for the current game card. The
 * launch always comes before finish, and finish only runs once the launch has returned.
 */
package ixvirio.togyah.app.challengeGame.games.ui.fragments;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import ixvirio.togyah.app.challengeGame.games.ui.FindGameOpponentActivity;
import ixvirio.togyah.app.challengeGame.games.ui.dialog.ErrorDialog;
import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.OnlineOpponentsActivity;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;

@EvdezoInclude
final class OpponentSearchAction extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Supplies the activity used both to start the next screen and to be finished.
     */
    final ErrorDialog dialog;
    final LiveGameFragment fragment;
    final ErrorModel error;
    final String source;
    final String type;

    @Override
    public Object invoke() {
        // Keyed as "b" with no parameter types, like the other no-argument handlers.
        Patch patch = EvdezoCrashReporter.getPatch(OpponentSearchAction.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        a();
        return Unit.INSTANCE;
    }

    public final void a() {
        GameCard gameCard = null;
        Patch patch = EvdezoCrashReporter.getPatch(OpponentSearchAction.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // A null view model or a null game card leaves cardType null, and that case falls through
        // to the opponent search.
        ixvirio.togyah.app.challengeGame.games.binding.LiveChallengeViewModel viewModel = LiveGameFragment.getViewModel(fragment);
        GameCard vmCard;
        String cardType;
        if (viewModel != null && (vmCard = viewModel.getGameCard()) != null) {
            cardType = vmCard.getChallengeType();
        } else {
            cardType = null;
        }
        l1: {
            // User-vs-user invites and accepts go back to the online opponents list; everything else searches for a new opponent.
            if (cardType != null) {
                int hashCode = cardType.hashCode();
                // A matching hash code is not enough on its own, because equals must also pass.
                // Any other string, including one whose hash collides, drops through to the search
                // branch.
                if (hashCode != -1980292483 ? hashCode == 2074912892 && cardType.equals("user-vs-user-accept") : cardType.equals("user-vs-user-invite")) {
                    OnlineOpponentsActivity.Companion companion = OnlineOpponentsActivity.Companion;
                    androidx.fragment.app.FragmentActivity activity = dialog.getActivity();
                    // If the dialog has no activity, this throws a null pointer exception before
                    // anything is launched.
                    if (activity == null) {
                        Intrinsics.throwNpe();
                    }
                    // The activity is wrapped in a WeakReference, and null is passed where the
                    // search branch passes a game card.
                    companion.launch(new WeakReference(activity), null, Integer.valueOf(131072));
                    // Leaves the labelled block, so only the shared finish step below runs after
                    // this launch.
                    break l1;
                }
            }
            FindGameOpponentActivity.Companion companion = FindGameOpponentActivity.Companion;
            androidx.fragment.app.FragmentActivity activity = dialog.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            WeakReference reference = new WeakReference<>(activity);
            // The view model is fetched again here instead of reusing the earlier value, and its
            // game card is read a second time.
            ixvirio.togyah.app.challengeGame.games.binding.LiveChallengeViewModel currentViewModel = LiveGameFragment.getViewModel(fragment);
            // gameCard is always null here, so without a view model targetCard is null and reaches
            // Intrinsics.throwNpe() instead of start.
            GameCard targetCard = currentViewModel != null ? currentViewModel.getGameCard() : gameCard;
            if (targetCard == null) {
                Intrinsics.throwNpe();
            }
            // launch$default is Kotlin's bridge for default arguments. The mask 4 marks the third
            // parameter for its default value, so the null passed for it is not used.
            FindGameOpponentActivity.Companion.launch$default(companion, reference, targetCard, null, 4, null);
        }
        // Both branches reach this step. Here a null activity just skips finish, while the launch
        // paths above throw on null.
        androidx.fragment.app.FragmentActivity activity = dialog.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    OpponentSearchAction(ErrorDialog dialog, LiveGameFragment fragment, ErrorModel error, String source, String type) {
        // An arity of 0 matches Function0.
        super(0);
        this.dialog = dialog;
        this.fragment = fragment;
        this.error = error;
        this.source = source;
        this.type = type;
    }
}
