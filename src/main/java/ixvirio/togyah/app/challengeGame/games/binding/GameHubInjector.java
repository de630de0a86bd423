/*
 * Assigns the chat rules, chat bot and preference helper to a GameViewModel's fields, with one
 * overload per dependency type. Each overload first checks EvdezoCrashReporter for a patch. If one
 * is returned that does not call super, it runs with the view model and value as arguments and the
 * assignment is skipped.
 */
package ixvirio.togyah.app.challengeGame.games.binding;

import ixvirio.togyah.app.challengeGame.chat.ChatBot;
import ixvirio.togyah.app.challengeGame.chat.GameChatRules;
import drarorex.library.data.preferences.PreferenceDataHelper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GameHubInjector {
    /**
     * Passing a bare null as the second argument is ambiguous between the three overloads and does
     * not compile; a typed null is stored as given.
     */
    public static void a(final GameViewModel gameViewModel, final GameChatRules chatPreference) {
        Patch patch = EvdezoCrashReporter.getPatch(GameHubInjector.class, "a", GameViewModel.class, GameChatRules.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameHubInjector.class).setArguments(new Object[]{gameViewModel, chatPreference}).toPatchJoinPoint());
            return;
        }
        // Overwrites any earlier value, and the field has to be reachable from this package for
        // the assignment to compile.
        gameViewModel.chatPreference = chatPreference;
    }

    public static void a(final GameViewModel gameViewModel, final ChatBot chatBot) {
        Patch patch = EvdezoCrashReporter.getPatch(GameHubInjector.class, "a", GameViewModel.class, ChatBot.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameHubInjector.class).setArguments(new Object[]{gameViewModel, chatBot}).toPatchJoinPoint());
            return;
        }
        // Same pattern as the chat rules overload, with ChatBot.class as the parameter type in the
        // patch lookup.
        gameViewModel.chatBot = chatBot;
    }

    public static void a(final GameViewModel gameViewModel, final PreferenceDataHelper prefs) {
        Patch patch = EvdezoCrashReporter.getPatch(GameHubInjector.class, "a", GameViewModel.class, PreferenceDataHelper.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameHubInjector.class).setArguments(new Object[]{gameViewModel, prefs}).toPatchJoinPoint());
            return;
        }
        gameViewModel.prefs = prefs;
    }
}
