/*
 * Dagger factory that supplies the SessionManager from SessionManagerModule. get() delegates to
 * b(), and b() pulls a Context from the provider and calls the static a(module, context). That
 * static method calls the module's a(context) and rejects null. A second static a() builds the
 * factory itself from a module and a Context provider. Every method checks EvdezoCrashReporter for
 * a patch first, and the two static overloads share the name "a" but differ in parameter types.
 */
package ixvirio.togyah.app.newDesign.videos.di;

import android.content.Context;

import drarorex.library.base.SessionManager;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SessionManagerModule_ProvideSessionManagerFactory implements dagger.internal.Factory {
    /**
     * The module whose a(Context) returns the SessionManager; fixed for this factory's lifetime.
     */
    private final SessionManagerModule module;
    /**
     * Asked for a Context on every b() call; no Context is stored in this factory.
     */
    private final javax.inject.Provider<Context> contextProvider;

    /**
     * Untyped Factory entry point; its patch lookup uses the name "a" with no parameter types.
     */
    @Override
    public Object get() {
        // Runs the installed Evdezo patch in place of this method, if there is one
        Patch patch = EvdezoCrashReporter.getPatch(SessionManagerModule_ProvideSessionManagerFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    /**
     * Assigns both dependencies without validation; the static a(module, contextProvider) calls
     * this constructor.
     */
    public SessionManagerModule_ProvideSessionManagerFactory(SessionManagerModule module,
                                                             javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Typed accessor behind get(); a patch here bypasses the Context provider entirely.
     */
    public SessionManager b() {
        Patch patch = EvdezoCrashReporter.getPatch(SessionManagerModule_ProvideSessionManagerFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (SessionManager) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The Context is fetched before the static a() runs, so a provider failure happens before
        // that method's patch check.
        return a(module, contextProvider.get());
    }

    /**
     * Creation helper: it returns a new factory on each call, or the patch's object when the
     * patch's callSuper() is false.
     */
    public static SessionManagerModule_ProvideSessionManagerFactory a(SessionManagerModule module,
                                                                      javax.inject.Provider<Context> contextProvider)
    {
        // The lookup includes javax.inject.Provider as the second parameter type, which keeps this
        // overload apart from the a(SessionManagerModule, Context) provision method.
        Patch patch = EvdezoCrashReporter.getPatch(SessionManagerModule_ProvideSessionManagerFactory.class, "a",
                SessionManagerModule.class, javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (SessionManagerModule_ProvideSessionManagerFactory) patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(SessionManagerModule_ProvideSessionManagerFactory.class)
                            .setArguments(new Object[]{module, contextProvider}).toPatchJoinPoint());
        }
        // No instance is reused; two calls with the same arguments produce two separate factories.
        return new SessionManagerModule_ProvideSessionManagerFactory(module, contextProvider);
    }

    /**
     * Static provision overload keyed on SessionManagerModule and Context; the patch target is the
     * class object since there is no receiver.
     */
    public static SessionManager a(SessionManagerModule instance, Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(SessionManagerModule_ProvideSessionManagerFactory.class, "a",
                SessionManagerModule.class, Context.class);
        if (patch != null && !patch.callSuper()) {
            return (SessionManager) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(SessionManagerModule_ProvideSessionManagerFactory.class)
                    .setArguments(new Object[]{instance, context}).toPatchJoinPoint());
        }
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // so a SessionManager from here is never null.
        return dagger.internal.Preconditions.checkNotNull(instance.a(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
