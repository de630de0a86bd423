package ixvirio.togyah.app.v3.tests.ui.customtest

import ixvirio.togyah.app.v3.data.tests.models.Syllabus
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesStatus
import ixvirio.togyah.app.v3.domain.tests.models.TestInstructionsData
import java.util.Date

/** The class itself, so that the factory below calls its constructor and not the factory. */
private typealias InstructionsDataClass = TestInstructionsData

/**
 * Builds a TestInstructionsData from named test-series fields, for Kotlin callers (a Java
 * constructor takes no named arguments). Each name goes to the constructor slot of the same
 * position: the series instance id first, the sub-test id (instructionsId) 24th and the sub-test
 * names last.
 */
fun TestInstructionsData(
    seriesInstanceId: Long,
    seriesId: Long?,
    testSeriesType: Int,
    year: Int?,
    durationHours: Int?,
    durationMinutes: Int?,
    totalQuestions: Int?,
    maxScore: Int?,
    slug: String?,
    seriesTitle: String?,
    seriesPath: String?,
    testName: String?,
    month: String?,
    startsOn: Date?,
    instructions: List<String>?,
    syllabus: List<Syllabus>?,
    isExamActive: Boolean?,
    isExamLocked: Boolean?,
    isTestSubmitted: Boolean?,
    isSubTest: Boolean?,
    subTestName: String?,
    isTestModeEnabled: Boolean?,
    eventTitle: TestSeriesStatus?,
    instructionsId: Long? = null,
    subTests: HashMap<Long, String?>? = null
): TestInstructionsData = InstructionsDataClass(
    seriesInstanceId, seriesId, testSeriesType, year, durationHours, durationMinutes, totalQuestions,
    maxScore, slug, seriesTitle, seriesPath, testName, month, startsOn, instructions, syllabus,
    isExamActive, isExamLocked, isTestSubmitted, isSubTest, subTestName, isTestModeEnabled,
    eventTitle, instructionsId, subTests as HashMap<Long, String>?
)
