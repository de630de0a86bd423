package ixvirio.togyah.app.v3.domain.tests.models

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import ixvirio.togyah.app.v3.data.tests.models.Test

/**
 * A test series split for the exams list: tests in progress (attempted), upcoming, completed
 * (missed), the series' years, the test that is open now, the series path (title) and its year
 * (count).
 */
@EvdezoInclude
class TestStatusListsModel(
    inprogressTestLists: List<Test?>,
    upcomingTestLists: List<Test?>,
    completedTestsList: List<Test?>,
    testSeriesYears: List<String>,
    currentActiveSyllabusItem: Test?,
    testSeriesPath: String?,
    year: Int?
) {
    val attemptedTests: List<Test?> = inprogressTestLists
    val upcomingTests: List<Test?> = upcomingTestLists
    val missedTests: List<Test?> = completedTestsList
    val yearsList: List<String> = testSeriesYears
    val test: Test? = currentActiveSyllabusItem
    val title: String? = testSeriesPath
    val count: Int? = year
}
