/*
 * Dagger factory that turns a ProfileApiModule and a Retrofit provider into MyPlanApiService
 * instances. Control runs from get() to b() and then to the static a(module, retrofit), which
 * calls ProfileApiModule.a and rejects a null result. The static a(module, provider) builds the
 * factory itself. Each of the four methods first asks EvdezoCrashReporter for a patch keyed by
 * this class, a method name and parameter types, and runs its own body only when no patch is
 * returned or the patch calls through.
 */
package ixvirio.togyah.app.subscription.di;

import dagger.internal.Preconditions;

import ixvirio.togyah.app.newDesign.profile.data.MyPlanApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Retrofit;

/**
 * Factory for MyPlanApiService. Each b() call takes a Retrofit from retrofitProvider.get() and
 * passes it to module.a, with no caching here.
 */
@EvdezoInclude
public final class ProvideMyPlanApiServiceFactory implements dagger.internal.Factory {
    /**
     * Both fields are set once in the constructor; retrofitProvider is asked again on every b()
     * call.
     */
    private final ProfileApiModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ProvideMyPlanApiServiceFactory(ProfileApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * The patch for get() is keyed under the name a with no parameter types, so a patch here skips
     * b() entirely.
     */
    @Override
    public Object get() {
        // A registered Evdezo patch replaces this method's body at runtime.
        Patch patch = EvdezoCrashReporter.getPatch(ProvideMyPlanApiServiceFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public MyPlanApiService b() {
        Patch patch = EvdezoCrashReporter.getPatch(ProvideMyPlanApiServiceFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (MyPlanApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Fetches Retrofit from the provider at call time and passes it to the static a, where the
        // null check on the service is applied.
        return a(this.module, this.retrofitProvider.get());
    }

    public static ProvideMyPlanApiServiceFactory a(ProfileApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        // The key includes javax.inject.Provider.class, so this creator cannot collide with the
        // other static a, which is keyed on Retrofit.class.
        Patch patch = EvdezoCrashReporter.getPatch(ProvideMyPlanApiServiceFactory.class, "a", ProfileApiModule.class, javax.inject.Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (ProvideMyPlanApiServiceFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ProvideMyPlanApiServiceFactory.class).setArguments(new Object[]{module, retrofitProvider}).toPatchJoinPoint());
        }
        return new ProvideMyPlanApiServiceFactory(module, retrofitProvider);
    }

    public static MyPlanApiService a(ProfileApiModule instance, Retrofit retrofit) {
        // The key is ProfileApiModule plus Retrofit, and the target is the class because the
        // method is static.
        Patch patch = EvdezoCrashReporter.getPatch(ProvideMyPlanApiServiceFactory.class, "a", ProfileApiModule.class, Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (MyPlanApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ProvideMyPlanApiServiceFactory.class).setArguments(new Object[]{instance, retrofit}).toPatchJoinPoint());
        }
        // Dagger's Preconditions.checkNotNull throws NullPointerException with this message when
        // ProfileApiModule.a yields null; otherwise the service is returned unchanged.
        return Preconditions.checkNotNull(instance.a(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
