/*
 * Exposes ShareModule.a(Retrofit) as a Dagger Factory for ShareApiService. get() calls b(), which
 * takes a Retrofit from the provider and passes it, with the module, to the static a(ShareModule,
 * Retrofit). That method calls the module and throws if the service comes back null. The static
 * a(ShareModule, Provider) builds the factory. Every method first checks for a registered patch
 * and returns the patch's result instead when the patch does not call through.
 */
package ixvirio.togyah.app.common.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.newDesign.common.services.ShareApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import retrofit2.Retrofit;

@EvdezoInclude
public final class ShareApiServiceFactory implements Factory {
    /**
     * The module that turns a Retrofit into the service; this factory reuses it across calls.
     */
    private final ShareModule module;

    /**
     * Read on every b() call, so the created service uses whatever Retrofit configuration the
     * provider supplies at that moment.
     */
    private final Provider<Retrofit> retrofitProvider;

    public ShareApiServiceFactory(ShareModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public ShareApiService b() {
        // A remotely delivered patch, when registered, replaces this body.
        Patch patch = EvdezoCrashReporter.getPatch(ShareApiServiceFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ShareApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The provider is resolved before the module is called; if its get() throws, the module is
        // never reached.
        return a(module, retrofitProvider.get());
    }

    public static ShareApiServiceFactory a(ShareModule module, Provider<Retrofit> retrofitProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(ShareApiServiceFactory.class, "a", ShareModule.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (ShareApiServiceFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ShareApiServiceFactory.class)
                    .setArguments(new Object[]{module, retrofitProvider}).toPatchJoinPoint());
        }
        return new ShareApiServiceFactory(module, retrofitProvider);
    }

    public static ShareApiService a(ShareModule instance, Retrofit retrofit) {
        Patch patch = EvdezoCrashReporter.getPatch(ShareApiServiceFactory.class, "a", ShareModule.class, Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (ShareApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ShareApiServiceFactory.class)
                    .setArguments(new Object[]{instance, retrofit}).toPatchJoinPoint());
        }
        // Throws a NullPointerException with this message when the module returns null, so the
        // unpatched path never gives callers null.
        return Preconditions.checkNotNull(instance.a(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Shares the name "a" with both static overloads; the null type list keeps this lookup
        // separate from theirs.
        Patch patch = EvdezoCrashReporter.getPatch(ShareApiServiceFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the service as a plain Object, matching the raw Factory signature.
        return b();
    }
}
