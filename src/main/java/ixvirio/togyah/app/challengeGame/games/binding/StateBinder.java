/*
 * Assigns chat collaborators into a LiveChallengeViewModel from outside it: one static setter
 * stores a ChatBot in its chatBot field, and the other stores GameChatRules in its chatPreference
 * field. The class keeps no state of its own, so the later call for a field wins.
 */
package ixvirio.togyah.app.challengeGame.games.binding;

import ixvirio.togyah.app.challengeGame.chat.ChatBot;
import ixvirio.togyah.app.challengeGame.chat.GameChatRules;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class StateBinder {
    public StateBinder() {
    }

    // Each setter first hands over to a Evdezo hot patch when one is registered.
    public static void setPrompt(LiveChallengeViewModel viewModel, ChatBot chatBot) {
        // Both setters look up the same name "a", and only this parameter class array tells this
        // lookup apart from the one in setAnswer.
        Patch patch = EvdezoCrashReporter.getPatch(StateBinder.class, "a", new Class[]{LiveChallengeViewModel.class, ChatBot.class});
        if(patch != null && !patch.callSuper()) {
            // A static method has no instance, so the class object is passed as the target, and
            // the patch's return value is dropped.
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StateBinder.class).setArguments(new Object[]{viewModel, chatBot}).toPatchJoinPoint());
        } else {
            // A null viewModel throws NullPointerException here, while a null chatBot is stored as
            // it is.
            viewModel.chatBot = chatBot;
        }
    }

    public static void setAnswer(LiveChallengeViewModel viewModel, GameChatRules chatRules) {
        Patch patch = EvdezoCrashReporter.getPatch(StateBinder.class, "a", new Class[]{LiveChallengeViewModel.class, GameChatRules.class});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StateBinder.class).setArguments(new Object[]{viewModel, chatRules}).toPatchJoinPoint());
        } else {
            // As in setPrompt, the view model must be non-null, and a null rules object is stored.
            viewModel.chatPreference = chatRules;
        }
    }
}
