/*
 * Loads a previous-papers question set for a QuestionBankReqModel by delegating to the
 * repository's question-details call. execute casts its untyped input and forwards to
 * fetchQuestionList, which returns the repository's Single as it is.
 */
package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionBankReqModel;
import ixvirio.togyah.app.v3.domain.questionBank.model.PreviousPapersQuestionSetData;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class QuestionBankUseCase implements UseCase{
    private final AppRepository apiRepo;

    public QuestionBankUseCase(AppRepository apiRepo) {
        this.apiRepo = apiRepo;
    }
    @Override
    public Single execute(Object input) {
        // Any input that is not a QuestionBankReqModel fails here with ClassCastException.
        return fetchQuestionList((QuestionBankReqModel) input);
    }

    public Single<PreviousPapersQuestionSetData> fetchQuestionList(QuestionBankReqModel params) {
        // A null request fails here, so getQuestionDetails never receives null.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return apiRepo.getQuestionDetails(params);
    }
}
