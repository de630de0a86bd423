/*
 * Returns the current user from the repository as a Single and takes no input. A runtime patch
 * keyed on this class, the name "a" and no parameter types can supply the result instead.
 */
package ixvirio.togyah.app.v3.domain.interactor;

import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.onboarding.models.User;

@EvdezoInclude
public final class GetUserUseCase implements SingleUseCase<User> {

    private final AppRepository repository;

    public GetUserUseCase(AppRepository appRepo) {
        // A null repository fails at construction, with appRepo named in the error.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(appRepo, "appRepo");
        this.repository = appRepo;
    }

    @Override
    public Single<User> execute() {
        Patch patch = EvdezoCrashReporter.getPatch(GetUserUseCase.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return this.repository.getUser();
        }
        // On this path the repository is never called, and the patch's return value is cast to
        // Single.
        return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
