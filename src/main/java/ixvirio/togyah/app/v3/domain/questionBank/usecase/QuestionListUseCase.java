/*
 * Fetches question-set data for a QuestionBankReqModel through the repository's getQuestionSet
 * call. It takes the same request type as QuestionBankUseCase but calls a different repository
 * method and yields QuestionSetData.
 */
package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionBankReqModel;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionSetData;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class QuestionListUseCase implements UseCase {
    private final AppRepository apiRepo;

    public QuestionListUseCase(AppRepository apiRepo) {
        this.apiRepo = apiRepo;
    }

    @Override
    public Single execute(Object input) {
        // The cast throws ClassCastException for any other input type.
        return fetchQuestions((QuestionBankReqModel) input);
    }

    public Single<QuestionSetData> fetchQuestions(QuestionBankReqModel params) {
        // Fails on a null request before the repository is called.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return apiRepo.getQuestionSet(params);
    }
}
