/*
 * Loads question sets for a class, subject and chapter slug from the question-sets repository and
 * converts each response into a landing-page model. fetchQuestionSet starts the repository call,
 * then attaches a map step that passes every emitted QuestionSetResponse through the injected
 * mapper. execute is the untyped entry point, which casts its input to FetchQuestionSetInput
 * first.
 */
package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetResponse;
import ixvirio.togyah.app.v3.data.questionsets.QuestionSetsRepository;
import ixvirio.togyah.app.v3.domain.questionBank.model.FetchQuestionSetInput;
import ixvirio.togyah.app.v3.questionBank.model.QuestionSetLandingPageModel;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class QuestionSetUseCase implements UseCase {
    private final QuestionSetsRepository questionSetRepo;
    /**
     * Turns raw question-set responses into landing-page models; it is used only inside the map
     * step below.
     */
    private final QuestionSetsBankMapper mapper;

    public QuestionSetUseCase(QuestionSetsRepository questionSetRepo, QuestionSetsBankMapper mapper) {
        this.questionSetRepo = questionSetRepo;
        this.mapper = mapper;
    }

    public final QuestionSetsBankMapper getMapper() {
        return mapper;
    }

    @Override
    public Single execute(Object input) {
        // Passing anything but a FetchQuestionSetInput throws ClassCastException here.
        return fetchQuestionSet((FetchQuestionSetInput) input);
    }

    public Single<QuestionSetLandingPageModel> fetchQuestionSet(FetchQuestionSetInput questionInput) {
        Intrinsics.checkParameterIsNotNull(questionInput, "questionInput");
        // The slugs go to the repository in class, subject, chapter order; swapping them would
        // query the wrong set.
        return questionSetRepo.getQuestionSets(questionInput.getClassSlug(), questionInput.getSubjectSlug(),
                questionInput.getChapterSlug())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        // The RxJava Function is raw, so the emitted value arrives as Object and
                        // is cast back to QuestionSetResponse.
                        return mapResponse((QuestionSetResponse) o);
                    }

                    public final QuestionSetLandingPageModel mapResponse(QuestionSetResponse response) {
                        // A null response is rejected before mapping; the label "it" is only the
                        // name shown in the failure message.
                        Intrinsics.checkParameterIsNotNull(response, "it");
                        return getMapper().toQuestionBankModel(response);
                    }
                });
    }
}
