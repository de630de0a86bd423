/*
 * Thin domain step that hands the profile details request straight to the repository. Its single
 * execute method first looks up a patch keyed by this class, the name "a" and no parameter types.
 */
package ixvirio.togyah.app.v3.domain.interactor;

import ixvirio.togyah.app.newDesign.profile.models.NotificationCount;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.SingleUseCase;

/**
 * No-argument use case. It returns the repository's NotificationCount.Data as is unless
 * a runtime patch replaces the result.
 */
@EvdezoInclude
public final class GetProfileDetailsUseCase implements SingleUseCase<NotificationCount.Data> {

    private final AppRepository repository;

    public GetProfileDetailsUseCase(AppRepository appRepo) {
        // A null repository fails here with an exception naming appRepo, not later inside execute.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(appRepo, "appRepo");
        this.repository = appRepo;
    }

    @Override
    public Single<NotificationCount.Data> execute() {
        Patch patch = EvdezoCrashReporter.getPatch(GetProfileDetailsUseCase.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return this.repository.getProfileDetails();
        }
        // The patch gets this instance as target and an empty argument array. Its return value is
        // cast to Single with no further check, so any other type throws ClassCastException.
        return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
