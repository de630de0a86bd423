/*
 * Loads one user's profile by id. The generic execute(Object) unboxes its argument and calls
 * getProfile(long), which asks the repository. Both steps check for a runtime patch first, so a
 * patch on either one can change the result.
 */
package ixvirio.togyah.app.v3.domain.interactor;

import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class GetProfileUseCase implements UseCase {

    private final AppRepository repository;

    public GetProfileUseCase(AppRepository appRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(appRepo, "appRepo");
        this.repository = appRepo;
    }

    @Override
    public Single execute(Object params) {
        Patch patch = EvdezoCrashReporter.getPatch(GetProfileUseCase.class, "a", Object.class);
        if (patch == null || patch.callSuper()) {
            // params must be a non-null Number. An Integer 42 becomes 42L, while a null or a
            // String throws before the repository is reached.
            return getProfile(((Number) params).longValue());
        }
        return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
    }

    public Single<ProfileData> getProfile(long profileUserId) {
        // This lookup uses the same name "a" as execute and is told apart only by the primitive
        // long parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(GetProfileUseCase.class, "a", Long.TYPE);
        if (patch == null || patch.callSuper()) {
            return this.repository.getProfile(profileUserId);
        }
        // The id is boxed into a Long so it fits the Object argument array.
        return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(profileUserId)}).toPatchJoinPoint());
    }
}
