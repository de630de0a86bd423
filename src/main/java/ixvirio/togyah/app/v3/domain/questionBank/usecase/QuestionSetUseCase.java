package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import d.g.b.k;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetResponse;
import ixvirio.togyah.app.v3.data.questionsets.QuestionSetsRepository;
import ixvirio.togyah.app.v3.domain.questionBank.model.FetchQuestionSetInput;
import ixvirio.togyah.app.v3.questionBank.model.QuestionSetLandingPageModel;
import io.c.aa;
import io.c.d.h;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import drarorex.library.domain.interactor.usecase.UseCase;

/**
 * Fetches the question sets for one class, subject and chapter, and turns each response into a
 * landing-page model through the mapper.
 */
@EvdezoInclude
public final class QuestionSetUseCase implements UseCase {
    private final QuestionSetsRepository questionSetRepo;
    private final QuestionSetsBankMapper mapper;

    public QuestionSetUseCase(QuestionSetsRepository questionSetRepo, QuestionSetsBankMapper mapper) {
        this.questionSetRepo = questionSetRepo;
        this.mapper = mapper;
    }

    public final QuestionSetsBankMapper getMapper() {
        return mapper;
    }

    @Override
    public aa execute(Object input) {
        return fetchQuestionSet((FetchQuestionSetInput) input);
    }

    public aa<QuestionSetLandingPageModel> fetchQuestionSet(FetchQuestionSetInput questionInput) {
        k.b(questionInput, "questionInput");
        // Slugs go in class, subject, chapter order, which must match the repository's parameter
        // order.
        return questionSetRepo.fetchQuestionSets(questionInput.getClassSlug(), questionInput.getSubjectSlug(),
                questionInput.getChapterSlug())
                .d(new h() {
                    @Override
                    public Object apply(Object o) {
                        // Each value given to apply is cast to QuestionSetResponse, so any other
                        // type fails here.
                        return mapResponse((QuestionSetResponse) o);
                    }

                    public final QuestionSetLandingPageModel mapResponse(QuestionSetResponse response) {
                        k.b(response, "it");
                        return getMapper().mapEntity(response);
                    }
                });
    }
}
