/*
 * Builds the Retrofit implementations of VideoRatingApiService, ProfileApiService and
 * VideosApiService, with one method for each interface. Each method first asks EvdezoCrashReporter
 * for a patch keyed on this class, the method name and the Retrofit parameter type. If that lookup
 * finds nothing, or the patch's callSuper() returns true, the method falls through to
 * retrofit.create. The Provide*ApiServiceFactory classes in this package are the callers, and each
 * supplies the Retrofit from its own provider.
 */
package ixvirio.togyah.app.newDesign.videos.di;

import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.videoRating.VideoRatingApiService;
import ixvirio.togyah.app.newDesign.videos.data.VideosApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Retrofit;

@EvdezoInclude
public final class ApiServiceModule {
    /**
     * Returns a VideoRatingApiService; ApiServiceModule_ProvideVideoRatingApiServiceFactory
     * rejects a null result here, so a replacement patch must return a real instance.
     */
    public final VideoRatingApiService a(Retrofit retrofit) {
        // Runs the installed Evdezo patch in place of this method, if there is one
        Patch patch = EvdezoCrashReporter.getPatch(ApiServiceModule.class, "a", Retrofit.class);
        // A callSuper() of true means the patch wants the normal body to run, so control continues
        // to retrofit.create; a patch result of another type fails the cast with
        // ClassCastException.
        if (patch != null && !patch.callSuper()) {
            return (VideoRatingApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{retrofit}).toPatchJoinPoint());
        }
        // Nothing in this module caches the result, so every call goes back to Retrofit for the
        // interface implementation.
        VideoRatingApiService create = retrofit.create(VideoRatingApiService.class);
        return create;
    }

    /**
     * Same pattern for ProfileApiService under the lookup name "b"; the profile factory calls it.
     */
    public final ProfileApiService b(Retrofit retrofit) {
        Patch patch = EvdezoCrashReporter.getPatch(ApiServiceModule.class, "b", Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (ProfileApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{retrofit}).toPatchJoinPoint());
        }
        ProfileApiService create = retrofit.create(ProfileApiService.class);
        return create;
    }

    /**
     * Same pattern for VideosApiService under the lookup name "c"; the videos factory calls it.
     */
    public final VideosApiService c(Retrofit retrofit) {
        Patch patch = EvdezoCrashReporter.getPatch(ApiServiceModule.class, "c", Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (VideosApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{retrofit}).toPatchJoinPoint());
        }
        VideosApiService create = retrofit.create(VideosApiService.class);
        return create;
    }
}
