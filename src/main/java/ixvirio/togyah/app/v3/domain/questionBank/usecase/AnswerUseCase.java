/*
 * Sends a question-info request to the app repository and returns the repository's Single
 * unchanged. execute is the generic UseCase entry point: it only casts its untyped input and
 * delegates to submitAnswer.
 */
package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionInfoData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionInfoReqModel;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class AnswerUseCase implements UseCase{
    private final AppRepository apiRepo;

    public AnswerUseCase(AppRepository apiRepo) {
        this.apiRepo = apiRepo;
    }
    @Override
    public Single execute(Object input) {
        // The cast throws ClassCastException if any input other than a QuestionInfoReqModel
        // arrives.
        return submitAnswer((QuestionInfoReqModel) input);
    }

    public Single<QuestionInfoData> submitAnswer(QuestionInfoReqModel params) {
        // Rejects a null request before the repository is reached.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return apiRepo.getQuestionInfo(params);
    }
}
