package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import d.g.b.k;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionBankReqModel;
import ixvirio.togyah.app.v3.domain.questionBank.model.PreviousPapersQuestionSetData;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;
import io.c.aa;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import drarorex.library.domain.interactor.usecase.UseCase;

/**
 * Passes a QuestionBankReqModel unchanged to AppRepository.getQuestionDetails and returns its
 * result.
 */
@EvdezoInclude
public final class QuestionBankUseCase implements UseCase{
    private final AppRepository apiRepo;

    public QuestionBankUseCase(AppRepository apiRepo) {
        this.apiRepo = apiRepo;
    }
    @Override
    public aa execute(Object input) {
        return fetchQuestionList((QuestionBankReqModel) input);
    }

    public aa<PreviousPapersQuestionSetData> fetchQuestionList(QuestionBankReqModel params) {
        k.b(params, "params");
        return apiRepo.getQuestionDetails(params);
    }
}
