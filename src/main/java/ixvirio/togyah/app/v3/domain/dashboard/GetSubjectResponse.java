/*
 * Produces the HomeScreenLandingInfo for the home screen from the challenge repository's
 * getLiveData() stream. execute() runs the same patch lookup as the other use cases, keyed by this
 * class and "a". Only when no patch replaces the method does it map the stream through the shared
 * SubjectResponseMapper. That mapper fails on a non-200 status, so callers see an error on the
 * Single rather than a partial result.
 */
package ixvirio.togyah.app.v3.domain.dashboard;

import ixvirio.togyah.app.v3.domain.home.model.HomeScreenLandingInfo;
import ixvirio.togyah.app.v3.domain.challenge2.ChallengeRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.domain.interactor.usecase.SingleUseCase;

@EvdezoInclude
public final class GetSubjectResponse implements SingleUseCase<HomeScreenLandingInfo> {
    private final ChallengeRepository repo;

    public GetSubjectResponse(ChallengeRepository repo) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.repo = repo;
    }

    @Override
    public Single<HomeScreenLandingInfo> execute() {
        // A Evdezo hot patch, when present, replaces this method
        Patch patch = EvdezoCrashReporter.getPatch(GetSubjectResponse.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The repository is asked again on every execute() call, and this class keeps no result of
        // its own.
        Single single = this.repo.getLiveData().map((Function) SubjectResponseMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "repo.getSubjectResponse(\u2026)\n            }\n        }");
        return single;
    }
}
