/*
 * Sets the chatRules field of a ChatBot to the given rules, unless a registered patch takes over
 * the call. It is the injection step used by ScrollListenerFactory.b().
 */
package ixvirio.togyah.app.challengeGame.chat;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ScrollListenerInjector
{
    public static void a(ChatBot instance, GameChatRules rules)
    {
        // Evdezo hot patch, if one is registered for this method
        Patch patch = EvdezoCrashReporter.getPatch(ScrollListenerInjector.class, "a", ChatBot.class, GameChatRules.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ScrollListenerInjector.class)
                    .setArguments(new Object[]{instance, rules}).toPatchJoinPoint());
            // Returning here leaves it to the patch alone whether chatRules gets set.
            return;
        }
        // A plain field write, so injecting the same ChatBot twice keeps the later rules.
        instance.chatRules = rules;
    }

}
