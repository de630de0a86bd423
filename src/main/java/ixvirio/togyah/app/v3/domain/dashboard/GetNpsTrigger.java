/*
 * Supplies the dashboard with a ConfigResponse taken from the challenge repository. execute()
 * first looks up a crash-reporter patch keyed by this class, the name "a" and no parameter types,
 * and returns that patch's result when one replaces the method. Otherwise it maps the repository's
 * getConfig() stream through the shared NpsTriggerMapper, whose failure surfaces as an error on
 * the returned Single.
 */
package ixvirio.togyah.app.v3.domain.dashboard;

import ixvirio.togyah.app.v3.data.remote.response.ConfigResponse;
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
public final class GetNpsTrigger implements SingleUseCase<ConfigResponse> {
    /**
     * Set once in the constructor; the parameter check there rejects null.
     */
    private final ChallengeRepository dashboardRepo;

    public GetNpsTrigger(ChallengeRepository dashboardRepo) {
        Intrinsics.checkParameterIsNotNull(dashboardRepo, "dashboardRepo");
        this.dashboardRepo = dashboardRepo;
    }

    @Override
    public Single<ConfigResponse> execute() {
        // A Evdezo hot patch, when present, replaces this method
        Patch patch = EvdezoCrashReporter.getPatch(GetNpsTrigger.class, "a", null);
        // A patch whose callSuper() is true lets the normal body below run instead of replacing
        // it.
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        Single single = this.dashboardRepo.getConfig().map((Function) NpsTriggerMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "dashboardRepo.getNpsTrig\u2026)\n            }\n        }");
        return single;
    }
}
