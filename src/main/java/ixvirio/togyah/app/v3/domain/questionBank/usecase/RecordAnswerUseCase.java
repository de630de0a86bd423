/*
 * Submits an answer through the repository and, for previous-paper requests only, pairs the result
 * with the question's info fetched through a second use case. execute casts the generic parameter
 * and calls submitAnswer, and both first look up a patch under the name "a". For any other request
 * type, or none, the repository's Single is returned untouched.
 */
package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionInfoReqModel;
import ixvirio.togyah.app.v3.domain.questionBank.model.RecordAnswer;
import ixvirio.togyah.app.v3.domain.questionBank.model.RecordAnswerReq;
import ixvirio.togyah.app.v3.domain.questionBank.model.RequestType;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Arrays;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class RecordAnswerUseCase implements UseCase {
    /**
     * Source of the Single that records the answer.
     */
    private final AppRepository repository;
    /**
     * Called only for previous-paper requests, to load the info attached to the answer.
     */
    private final AnswerUseCase questionBankInfo;

    public RecordAnswerUseCase(AppRepository apiRepo, AnswerUseCase questionBankInfoUseCase) {
        repository = apiRepo;
        questionBankInfo = questionBankInfoUseCase;
    }

    @Override
    public Single execute(Object params) {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerUseCase.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { params }).toPatchJoinPoint());
        }
        return submitAnswer((RecordAnswerReq) params);
    }

    public Single<RecordAnswer> submitAnswer(RecordAnswerReq params) {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerUseCase.class, "a", RecordAnswerReq.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { params }).toPatchJoinPoint());
        }
        // The repository call is made for every request type, before the type is checked.
        Single<RecordAnswer> recordAnswerResult = repository.submitAnswer(params);
        RequestType requestType = params.getRequestType();
        if (requestType != null) {
            switch (requestType) {
                case PREVIOUS_PAPERS:
                    // For previous papers, the question's info is fetched and attached to the recorded answer
                    Integer chapterId = params.getChapterId();
                    // zipWith waits for both Singles to succeed and passes their values to
                    // QuestionInfoAttacher; if either fails, the combined Single fails. A null
                    // chapter id is sent as 0. Example: chapter id null and question id 42 request
                    // info for chapter 0 with the one-element list [42].
                    recordAnswerResult = recordAnswerResult
                            .map(Identity.INSTANCE)
                            .zipWith(questionBankInfo.submitAnswer(
                                    new QuestionInfoReqModel(
                                            chapterId != null ? chapterId : 0,
                                            new ArrayList<>(Arrays.asList(new Long[] { params.getQuestionId() }))
                                    )
                            ), new QuestionInfoAttacher(params));
            }
        }
        return recordAnswerResult;
    }
}
