/*
 * Dagger factory that builds a new ChatBot on each request and gives it the GameChatRules from the
 * injected provider through ScrollListenerInjector.a. get() hands off to b(), and the static a()
 * wraps a provider in a new factory. Each method first asks EvdezoCrashReporter for a registered
 * patch. When one exists and does not request the normal body, the patch's result is returned
 * instead.
 */
package ixvirio.togyah.app.challengeGame.chat;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ScrollListenerFactory implements dagger.internal.Factory
{
    /**
     * Source of the rules given to each ChatBot; it is read again on every b() call and never
     * cached here.
     */
    private final javax.inject.Provider<GameChatRules> provider;

    @Override
    public Object get()
    {
        // Evdezo hot patch, if one is registered for this method
        Patch patch = EvdezoCrashReporter.getPatch(ScrollListenerFactory.class, "a", null);
        // The patch replaces the body only when one exists and callSuper() is false; otherwise the
        // call falls through to b().
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public ScrollListenerFactory(javax.inject.Provider<GameChatRules> provider)
    {
        this.provider = provider;
    }

    /**
     * Creates a fresh ChatBot on each call, so no instance is shared between requests.
     */
    public ChatBot b()
    {
        Patch patch = EvdezoCrashReporter.getPatch(ScrollListenerFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ChatBot) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        ChatBot scrollListener = new ChatBot();
        // The rules come from provider.get() on every call, so each ChatBot gets whatever the
        // provider supplies at that moment.
        ScrollListenerInjector.a(scrollListener, provider.get());
        return scrollListener;
    }

    public static ScrollListenerFactory a(javax.inject.Provider<GameChatRules> provider)
    {
        Patch patch = EvdezoCrashReporter.getPatch(ScrollListenerFactory.class, "a", javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (ScrollListenerFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ScrollListenerFactory.class).setArguments(new Object[]{provider}).toPatchJoinPoint());
        }
        return new ScrollListenerFactory(provider);
    }
}
