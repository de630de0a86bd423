/*
 * Handles a submitted-answer response. Info from the response is copied onto the question only
 * when the question has none, so existing info is kept. The answer then goes to the view model's
 * recordAnswer through its static bridge, which decides where it is stored.
 */
package ixvirio.togyah.app.v3.questionBank.viewmodel;

import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionData;
import ixvirio.togyah.app.v3.domain.questionBank.model.RecordAnswer;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
final class AnswerConsumer<T> implements Consumer<RecordAnswer> {
    final QuestionData question;
    final QuestionBankViewModel viewModel;
    final long questionId;

    @Override
    public final void accept(RecordAnswer recordedAnswer) {
        if (question.getInfo() == null) {
            question.setInfo(recordedAnswer.getInfo());
        }

        QuestionBankViewModel.access$recordAnswer(viewModel, recordedAnswer);
    }

    AnswerConsumer(QuestionData question, QuestionBankViewModel viewModel, long questionId) {
        this.question = question;
        this.viewModel = viewModel;
        this.questionId = questionId;
    }
}
