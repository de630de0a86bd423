/*
 * Dagger factory for VideosApiService. get() calls b(), b() calls the static a() with the stored
 * module and a Retrofit fresh from the provider, and a() calls ApiServiceModule.c(retrofit). Each
 * method checks EvdezoCrashReporter for a patch first and returns the patch's result when
 * callSuper() is false. The two final fields are the only shared state, and no created service is
 * kept between calls.
 */
package ixvirio.togyah.app.newDesign.videos.di;

import ixvirio.togyah.app.newDesign.videos.data.VideosApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Retrofit;

@EvdezoInclude
public final class ApiServiceModule_ProvideVideosApiServiceFactory implements dagger.internal.Factory {
    /**
     * Provides c(Retrofit), the method that actually creates the service.
     */
    private final ApiServiceModule module;
    /**
     * Consulted on every b() call; this factory never stores the Retrofit it returns.
     */
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    /**
     * Generic Factory method Dagger calls; the lookup name "a" and the null parameter types
     * identify it to the patch registry.
     */
    @Override
    public Object get() {
        // Runs the installed Evdezo patch in place of this method, if there is one
        Patch patch = EvdezoCrashReporter.getPatch(ApiServiceModule_ProvideVideosApiServiceFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return b();
    }

    /**
     * Stores both collaborators without checks; a null module only fails later, inside the static
     * a().
     */
    public ApiServiceModule_ProvideVideosApiServiceFactory(ApiServiceModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Typed accessor; a patch here replaces both the provider call and the module call.
     */
    public VideosApiService b() {
        Patch patch = EvdezoCrashReporter.getPatch(ApiServiceModule_ProvideVideosApiServiceFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (VideosApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Argument order matters: the provider runs first, and only then does the static a() do
        // its own patch check.
        return a(module,retrofitProvider.get());
    }

    /**
     * Static so the provision can be called with any module instance; the patch target is this
     * class because there is no receiver object.
     */
    public static VideosApiService a(ApiServiceModule instance, Retrofit retrofit) {
        Patch patch = EvdezoCrashReporter.getPatch(ApiServiceModule_ProvideVideosApiServiceFactory.class, "a",
                ApiServiceModule.class, Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (VideosApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ApiServiceModule_ProvideVideosApiServiceFactory.class)
                    .setArguments(new Object[]{instance, retrofit}).toPatchJoinPoint());
        }
        // A null from ApiServiceModule.c makes checkNotNull throw NullPointerException with this
        // message.
        return dagger.internal.Preconditions.checkNotNull(instance.c(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
