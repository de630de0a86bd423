/*
 * Dagger factory for VideoRatingApiService. A call follows the path get() to b() to the static a()
 * to ApiServiceModule.a(retrofit). At each step an Evdezo patch is looked up first, by this class,
 * a method name and the parameter types, and a patch whose callSuper() is false returns its own
 * result in place of the steps below. The module and the Retrofit provider are fixed at
 * construction, but the provider is asked again on every call and the result is never stored.
 */
package ixvirio.togyah.app.newDesign.videos.di;

import ixvirio.togyah.app.newDesign.videoRating.VideoRatingApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Retrofit;

@EvdezoInclude
public final class ApiServiceModule_ProvideVideoRatingApiServiceFactory implements dagger.internal.Factory {
    /**
     * Module whose a(Retrofit) creates the service; it is final and shared by every call.
     */
    private final ApiServiceModule module;
    /**
     * Queried anew on each b() call rather than once at construction.
     */
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    /**
     * Object-typed Factory entry point; callers cast the result, and the patch lookup here uses
     * the name "a" with no parameter types.
     */
    @Override
    public Object get() {
        // Runs the installed Evdezo patch in place of this method, if there is one
        Patch patch = EvdezoCrashReporter.getPatch(ApiServiceModule_ProvideVideoRatingApiServiceFactory.class, "a",
                null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    public ApiServiceModule_ProvideVideoRatingApiServiceFactory(ApiServiceModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Typed version of get(); a patch here skips both the provider and the module.
     */
    public VideoRatingApiService b() {
        Patch patch = EvdezoCrashReporter.getPatch(ApiServiceModule_ProvideVideoRatingApiServiceFactory.class, "b",
                null);
        if (patch != null && !patch.callSuper()) {
            return (VideoRatingApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The Retrofit is fetched before the static a() is entered, so a provider failure surfaces
        // before that method's patch check.
        return a(module, retrofitProvider.get());
    }

    /**
     * Static provision helper taking the module explicitly; its patch lookup adds ApiServiceModule
     * and Retrofit as parameter types, which tells it apart from the no-argument "a" lookup in
     * get().
     */
    public static VideoRatingApiService a(ApiServiceModule instance, Retrofit retrofit) {
        Patch patch = EvdezoCrashReporter.getPatch(ApiServiceModule_ProvideVideoRatingApiServiceFactory.class, "a",
                ApiServiceModule.class, Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (VideoRatingApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ApiServiceModule_ProvideVideoRatingApiServiceFactory.class)
                    .setArguments(new Object[]{instance, retrofit}).toPatchJoinPoint());
        }
        // Dagger's checkNotNull throws NullPointerException with this message if
        // ApiServiceModule.a returns null; otherwise it returns the value unchanged.
        return dagger.internal.Preconditions.checkNotNull(instance.a(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
