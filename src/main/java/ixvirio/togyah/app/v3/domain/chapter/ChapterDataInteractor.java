/*
 * Fetches a test session for an answer-key request by handing the request to the injected
 * TestDetailsUseCase and returning its Single unchanged. Callers reach it through the untyped
 * execute, which casts its argument, or directly through getChapterData. Both check
 * EvdezoCrashReporter first, so a registered patch can replace either step.
 */
package ixvirio.togyah.app.v3.domain.chapter;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.testdetails.TestDetailsUseCase;
import ixvirio.togyah.app.v3.domain.testdetails.model.AnswerKeyRequest;
import ixvirio.togyah.app.v3.domain.testdetails.model.TestSession;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.response.BaseResponse;

@EvdezoInclude
public final class ChapterDataInteractor implements UseCase {

    public ChapterDataInteractor(TestDetailsUseCase appRepo) {
        // A null repository is rejected at construction, so getChapterData can call it later
        // without its own null check.
        Intrinsics.checkParameterIsNotNull(appRepo, "appRepo");
        this.appRepo = appRepo;
    }

    // Untyped entry point of the use case; delegates to the typed overload.
    @Override
    public Single execute(Object params) {
        // A registered patch whose callSuper() is false replaces this method body, and its result
        // is returned cast to Single.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDataInteractor.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        // The cast throws ClassCastException for any argument that is not an AnswerKeyRequest. A
        // null argument passes the cast and is then rejected by the null check in getChapterData.
        return getChapterData((AnswerKeyRequest) params);
    }

    public Single<BaseResponse<TestSession>> getChapterData(AnswerKeyRequest params) {
        // Looked up under the same name a as execute but with AnswerKeyRequest.class instead of
        // Object.class, so the two methods can carry separate patches.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDataInteractor.class, "a", AnswerKeyRequest.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        // This check runs only after the patch check, so a replacing patch can receive a null
        // params without this check firing.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return appRepo.execute(params);
    }

    private final TestDetailsUseCase appRepo;
}
