/*
 * Adapts the generic UseCase contract to submitting a feedback report: execute casts its untyped
 * argument to SubmitFeedbackParams and passes it through submitFeedback to the repository, whose
 * Single is returned as is.
 */
package ixvirio.togyah.app.newDesign.errorReport.data;

import ixvirio.togyah.app.newDesign.errorReport.FeedbackRepository;
import ixvirio.togyah.app.newDesign.errorReport.feedback.FeedbackTextResponse;
import ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class SubmitFeedbackUseCase implements UseCase {
    private final FeedbackRepository repository;

    @Override
    public Single execute(Object sunmitmodel) {
        // Passing anything other than SubmitFeedbackParams throws ClassCastException here, so
        // callers of execute must hand in that exact params type.
        return submitFeedback((SubmitFeedbackParams) sunmitmodel);
    }


    public Single<FeedbackTextResponse> submitFeedback(SubmitFeedbackParams sunmitmodel) {
        return this.repository.submitFeedback(sunmitmodel);
    }

    public SubmitFeedbackUseCase(FeedbackRepository repo) {
        super();
        this.repository = repo;
    }
}
