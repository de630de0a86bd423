/*
 * Turns a QuestionData into the QuestionInfoGridModel used for a question grid. Both apply and
 * toAttemptModel produce the same model, with the attempt label taken from submitState and the
 * display text picked from the question's text fields.
 */
package ixvirio.togyah.app.v3.questionBank.mapper

import com.facebook.internal.Utility
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionData
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionState
import ixvirio.togyah.app.v3.domain.tests.models.QuestionInfoGridModel

class QuestionAttemptMapper
    :
    Utility.Mapper<QuestionData, QuestionInfoGridModel> {
    // Delegates so that callers going through the Mapper interface and direct callers of
    // toAttemptModel get identical models.
    override fun apply(questionData: QuestionData): QuestionInfoGridModel {
        return toAttemptModel(questionData)
    }
 
    fun toAttemptModel(questionData: QuestionData): QuestionInfoGridModel {
        // Index is null when question or sequenceNo is missing. Header, marks, header flag and
        // position are always fixed defaults.
        return QuestionInfoGridModel(
            questionData.questionId,
            questionData.question?.sequenceNo?.toInt(),
            when (questionData.submitState) {
                // The when is an expression with no else branch, so each QuestionState needs its
                // own branch here.
                QuestionState.UNANSWERED -> "unattempted"
                // Viewing the solution or skipping still counts as "unattempted". Only ANSWERED
                // and SUBMITTED give "attempted".
                QuestionState.VIEW_SOLUTION -> "unattempted"
                QuestionState.ANSWERED -> "attempted"
                QuestionState.SUBMITTED -> "attempted"
                QuestionState.SKIP -> "unattempted"
            },
            firstNonBlankText(questionData),
            null,
            "",
            false,
            0,
            false
        )
    }

    // First non-blank of question, assertion, passage and reason, trimmed; "" if none
    private fun firstNonBlankText(questionData: QuestionData): String {
    return listOf(
        questionData.question?.question,
        questionData.question?.assertion,
        questionData.question?.passage,
        questionData.question?.reason
    ).firstOrNull {
        // Example: question "  " is blank and is passed over, and assertion " A holds " is picked
        // and trimmed to "A holds".
        !it.isNullOrBlank()
    }.orEmpty().trim()
}

}
