/*
 * Fetches subscription upgrade info from the repository and passes along a showFullScreen flag.
 * execute(Object) unwraps the flag and calls a(boolean). Each of the two methods yields to a
 * runtime patch when one is registered for it and does not call super.
 */
package ixvirio.togyah.app.v3.domain.interactor;

import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionInfo2;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class GetUpgradeUseCase implements UseCase {

    private final AppRepository repository;

    public GetUpgradeUseCase(AppRepository appRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(appRepo, "appRepo");
        this.repository = appRepo;
    }

    @Override
    public Single execute(Object params) {
        Patch patch = EvdezoCrashReporter.getPatch(GetUpgradeUseCase.class, "a", Object.class);
        if (patch == null || patch.callSuper()) {
            // params must be a non-null Boolean. Boolean.TRUE becomes true, and a null or any
            // other type throws here.
            return a(((Boolean) params).booleanValue());
        }
        return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
    }

    public Single<SubscriptionInfo2> a(boolean showFullScreen) {
        // Both methods are looked up as "a". Object.class versus the primitive boolean type keeps
        // the two lookups apart.
        Patch patch = EvdezoCrashReporter.getPatch(GetUpgradeUseCase.class, "a", Boolean.TYPE);
        if (patch == null || patch.callSuper()) {
            return this.repository.getUpgrade(showFullScreen);
        }
        // The flag is boxed so it fits the argument array passed to the patch.
        return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(showFullScreen)}).toPatchJoinPoint());
    }
}
