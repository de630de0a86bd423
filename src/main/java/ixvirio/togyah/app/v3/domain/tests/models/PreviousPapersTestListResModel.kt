package ixvirio.togyah.app.v3.domain.tests.models

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import ixvirio.togyah.app.v3.data.tests.models.Test

/**
 * A test series' previous papers: all of them, and the ones already attempted.
 */
@EvdezoInclude
class PreviousPapersTestListResModel(
    previousPaperAllQuestionData: List<Test>,
    previousPaperAttemptedQuestionData: List<Test>
) {
    val allTests: List<Test> = previousPaperAllQuestionData
    val attemptedTests: List<Test> = previousPaperAttemptedQuestionData
}
