/*
 * Takes no input and returns the repository's exam list as a Single. If EvdezoCrashReporter finds
 * a patch for execute that does not call super, the patch supplies the result instead.
 */
package ixvirio.togyah.app.v3.domain.interactor;

import drarorex.library.onboarding.models.Exam;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import drarorex.library.domain.interactor.usecase.SingleUseCase;

@EvdezoInclude
public final class GetExamsUseCase implements SingleUseCase<List<Exam>> {

    private final AppRepository repository;

    public GetExamsUseCase(AppRepository appRepo) {
        // A null repository throws here at construction, so execute can use the field without a
        // check.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(appRepo, "appRepo");
        this.repository = appRepo;
    }

    @Override
    public Single<List<Exam>> execute() {
        Patch patch = EvdezoCrashReporter.getPatch(GetExamsUseCase.class, "a", null);
        // Execute runs its own body in two cases: no patch is found, or the patch asks for the
        // original code. In both cases the call falls through to the repository.
        if (patch == null || patch.callSuper()) {
            return this.repository.getExams();
        }
        return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
