/*
 * Converts network test models into the screen and domain models the app displays, and flattens a
 * downloaded test into row lists for offline storage. Each public method takes one response object
 * and returns one result model. Several methods also change the incoming Test and QuestionSequence
 * objects in place: they fill in month labels, date headers, series paths and a combined attempted
 * flag, and they call resolveDownloadableStatus on each test. Callers therefore receive those same
 * objects back, already changed, inside the result. Gson is the only shared state, and it is used
 * to re-type loosely typed answers and to parse users.
 */
package ixvirio.togyah.app.v3.data.tests.mapper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ixvirio.togyah.app.newDesign.tests.models.TestGroup
import ixvirio.togyah.app.v3.data.offline.model.Choice2
import ixvirio.togyah.app.v3.data.offline.model.OfflineTest
import ixvirio.togyah.app.v3.data.offline.model.Question2
import ixvirio.togyah.app.v3.data.offline.model.SectionQuestion
import ixvirio.togyah.app.v3.data.offline.model.Syllabus2
import ixvirio.togyah.app.v3.data.offline.model.TestSection
import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType
import ixvirio.togyah.app.v3.data.tests.models.CustomAttempt
import ixvirio.togyah.app.v3.data.tests.models.DownloadSection
import ixvirio.togyah.app.v3.data.tests.models.QuestionSequence
import ixvirio.togyah.app.v3.data.tests.models.Section
import ixvirio.togyah.app.v3.data.tests.models.SingleTestData
import ixvirio.togyah.app.v3.data.tests.models.Test
import ixvirio.togyah.app.v3.data.tests.models.TestDetails
import ixvirio.togyah.app.v3.data.tests.models.TestDownloadData
import ixvirio.togyah.app.v3.data.tests.models.TestReportData
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesData
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesOverviewData
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesStatus
import ixvirio.togyah.app.v3.domain.tests.models.PreviousPapersTestListResModel
import ixvirio.togyah.app.v3.domain.tests.models.ReportItem
import ixvirio.togyah.app.v3.domain.tests.models.ReportItemSubject
import ixvirio.togyah.app.v3.domain.tests.models.StartTestData
import ixvirio.togyah.app.v3.domain.tests.models.TestData
import ixvirio.togyah.app.v3.domain.tests.models.TestInstructionsResModel
import ixvirio.togyah.app.v3.domain.tests.models.TestQuestionsData
import ixvirio.togyah.app.v3.domain.tests.models.TestReportDetails
import ixvirio.togyah.app.v3.domain.tests.models.TestStatusListsModel
import ixvirio.togyah.app.v3.domain.tests.models.TestsResModel
import ixvirio.togyah.app.v3.urls.TestUrls
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import java.text.SimpleDateFormat
import java.util.Locale
import drarorex.library.onboarding.models.User

/**
 * Holds nothing between calls except the injected Gson. Every method builds its own date
 * formatters locally, so no SimpleDateFormat instance is shared across calls or threads.
 */
@EvdezoInclude
class TestDataMapper(private val gson: Gson) {
    /**
     * Builds one TestData per exam, each carrying its own navigation path, and counts how many
     * exams are selected. If exams is null, the result is an empty list with a count of 0.
     */
    fun toTestsResModel(testSeriesOverView: TestSeriesOverviewData, screenType: Int): TestsResModel {
        val circularList: List<TestData>? = testSeriesOverView.exams?.map {
            // An exam's own year takes precedence over the overview's year. The overview year is
            // used only when the exam year is null, and it also feeds the year-specific path
            // below.
            val year = it.year ?: testSeriesOverView.year
            TestData(
                it.description,
                it.examCourse,
                it.iconSlug,
                it.id,
                it.isSelected,
                it.marketingPageUrl,
                it.name,
                it.slug,
                it.testsCount,
                year,
                when (screenType) {
                    // Screen type 1 builds a year-specific path, every other screen type does not
                    1 -> TestUrls.INSTANCE.testSeriesPath(
                        it.examCourse ?: "",
                        it.slug ?: "",
                        year.toString()
                    )
                    // Screen type 2 and the else branch produce the same previous-papers path, so
                    // any screen type other than 1 ends up here.
                    2 -> TestUrls.INSTANCE.previousPapersPath(
                        it.examCourse ?: "",
                        it.slug ?: ""
                    )
                    else -> TestUrls.INSTANCE.previousPapersPath(
                        it.examCourse ?: "",
                        it.slug ?: ""
                    )
                },
                if (it.isSelected == true) TestGroup.SyllabusType.MY_SYLLABUS else TestGroup.SyllabusType.OTHER_SYLLABUS,
                it.examPath
            )
        }
        // The selected count uses the same isSelected == true test as the syllabus type above, so
        // it always equals the number of MY_SYLLABUS items in the list.
        return TestsResModel(
            ArrayList(circularList.orEmpty()),
            testSeriesOverView.exams?.count { it.isSelected == true } ?: 0
        )
    }

    /**
     * Sorts a series' tests into in-progress, upcoming and completed lists, and picks the active
     * test. It fills display fields on each test and its sub-tests in place before classifying
     * them.
     */
    fun toTestStatusLists(testSeriesData: TestSeriesData): TestStatusListsModel {
        val verifiedList: MutableList<Test?> = ArrayList()
        val abandonedList: MutableList<Test?> = ArrayList()
        val unverifiedList: MutableList<Test?> = ArrayList()
        var availableTest: Test? = null
        // The header uses the full month name plus the year and is uppercased. The month label
        // uses the abbreviated name and is lowercased. Both follow the device locale.
        val dateFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
        testSeriesData.tests?.forEach { test: Test ->
            val testBasedOnAbandonedStatus: Test = test
            test.startsOn?.let { startsOn ->
                testBasedOnAbandonedStatus.month = monthFormat.format(startsOn).lowercase(
                    Locale.getDefault()
                )
                testBasedOnAbandonedStatus.formattedTestDateHeader =
                    dateFormat.format(startsOn).uppercase(Locale.getDefault())
            }
            if (test.testSeriesPath == null) {
                // A test without its own series path inherits the series-level path. A test that
                // already has a path keeps it.
                testBasedOnAbandonedStatus.testSeriesPath = testSeriesData.testSeries?.path
            }
            test.subTests?.forEach {
                val subTestBasedOnAbandonedStatus: Test = it
                // The parent's attempted flag becomes the AND of its own value and every
                // sub-test's flag. For example, parent true with sub-tests true and false gives
                // false. A null parent flag stays null, because ?.and is skipped.
                testBasedOnAbandonedStatus.attempted =
                    testBasedOnAbandonedStatus.attempted?.and(it.attempted == true)

                // enableTestMode is folded the same way, so a single sub-test without test mode
                // turns it off for the parent.
                testBasedOnAbandonedStatus.enableTestMode =
                    testBasedOnAbandonedStatus.enableTestMode?.and(it.enableTestMode == true)

                it.startsOn?.let { startsOn ->
                    subTestBasedOnAbandonedStatus.month = monthFormat.format(startsOn).lowercase(
                        Locale.getDefault()
                    )
                    subTestBasedOnAbandonedStatus.formattedTestDateHeader =
                        dateFormat.format(startsOn).uppercase(Locale.getDefault())
                }
                if (subTestBasedOnAbandonedStatus.testSeriesPath == null) {
                    subTestBasedOnAbandonedStatus.testSeriesPath = testSeriesData.testSeries?.path
                }
                subTestBasedOnAbandonedStatus.resolveDownloadableStatus()
            }
            // Classification reads test.attempted after the sub-test loop, so it sees the combined
            // flag. Moving this block above the loop would classify on the parent's own flag
            // alone.
            if (test.attempted == true) {
                verifiedList.add(test)
                if (test.status == TestSeriesStatus.active) {
                    // An attempted active test is both listed and chosen as the current item.
                    // Because availableTest is reassigned on each match, the last active test in
                    // the list wins.
                    availableTest = test
                }
            } else {
                // An unattempted test goes to exactly one bucket by status. With any other status
                // it is placed in no list.
                if (test.status == TestSeriesStatus.inactive) {
                    unverifiedList.add(test)
                } else if (test.status == TestSeriesStatus.expired) {
                    abandonedList.add(test)
                } else if (test.status == TestSeriesStatus.active) {
                    availableTest = test
                }
            }
            test.resolveDownloadableStatus()
        }


        // The local names do not match the output names: verifiedList becomes in-progress,
        // unverifiedList becomes upcoming, and abandonedList becomes completed.
        return TestStatusListsModel(
            inprogressTestLists = verifiedList,
            upcomingTestLists = unverifiedList,
            completedTestsList = abandonedList,
            testSeriesYears = testSeriesData.testSeriesYears ?: listOf(testSeriesData.year?.toString() ?: ""),
            currentActiveSyllabusItem = availableTest,
            testSeriesPath = testSeriesData.testSeries?.path,
            year = testSeriesData.year
        )
    }

    /**
     * Prepares a single test for its instructions screen. It fills the year, date labels and path
     * on the test and its sub-tests, then wraps the result with the paid flag and the exam slug.
     */
    fun toTestInstructionRes(singleTestData: SingleTestData): TestInstructionsResModel {
        // The header here uses the abbreviated month with the year, unlike the full month name in
        // toTestStatusLists.
        val dateFormat = SimpleDateFormat("MMM yyyy", Locale.getDefault())
        val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
        singleTestData.test?.apply {
            if (this.year == null) {
                // The response-level year is converted with toInt and used only when the test
                // carries no year of its own.
                singleTestData.year?.let { year ->
                    this.year = year.toInt()
                }
            }
            this.startsOn?.let { startsOn ->
                this.month = monthFormat.format(startsOn).lowercase(
                    Locale.getDefault()
                )
                this.formattedTestDateHeader = dateFormat.format(startsOn).uppercase(
                    Locale.getDefault()
                )
            }
            if (this.testSeriesPath == null) {
                this.testSeriesPath = singleTestData.testSeriesPath
            }
            // This runs after the line above. Whenever the response has no testSeriesPath, the
            // test's path is set to previousPapersPath, even if the test had its own path.
            if (singleTestData.testSeriesPath == null) {
                this.testSeriesPath = singleTestData.previousPapersPath
            }
            this.subTests?.forEach {
                // singleTestData.test is this same object, so each pass ANDs the running flag with
                // one more sub-test. After the loop, attempted is true only if the parent and all
                // sub-tests are true.
                this.attempted = singleTestData.test?.attempted?.and((it.attempted == true))
                // Sub-tests always take the parent's year, which was filled from the response
                // above if it had been missing.
                it.year = this.year
                it.startsOn?.let { startsOn ->
                    it.month = monthFormat.format(startsOn).lowercase(
                        Locale.getDefault()
                    )
                    it.formattedTestDateHeader = dateFormat.format(startsOn).uppercase(
                        Locale.getDefault()
                    )
                }
                if (it.testSeriesPath == null) {
                    it.testSeriesPath = singleTestData.testSeriesPath
                }
                if (singleTestData.testSeriesPath == null) {
                    it.testSeriesPath = singleTestData.previousPapersPath
                }
                it.resolveDownloadableStatus()
            }
        }


        return TestInstructionsResModel(
            singleTestData.test,
            singleTestData.isTestSeriesPaidUser,
            singleTestData.exam?.slug,
            singleTestData.test?.name
        )
    }

    /**
     * Picks out what is needed to start or resume a test. The test id comes from the answer sheet
     * first and falls back to the test's own id. A null testCompleted counts as not completed.
     */
    fun toStartTestDetails(dataTestDetails: TestDetails): StartTestData {
        return StartTestData(
            dataTestDetails.answerSheet?.id,
            dataTestDetails.answerSheet?.testId ?: dataTestDetails.test?.id,
            dataTestDetails.testCompleted == true
        )
    }

    /**
     * Builds the headline rows of a report as label and value pairs. Counts are shown as
     * "part/total", for example 12/20 for attempted questions.
     */
    private fun buildReportSummary(report: TestReportData) = arrayListOf(
        ReportItem("Marks", "${report.score}/${report.maxScore}", null),
        ReportItem("Attempted", "${report.attemptedQs}/${report.totalQs}", null),
        ReportItem("Correct", "${report.correctQs}/${report.totalQs}", null),
        ReportItem("Wrong", "${report.wrongQs}/${report.totalQs}", null),
        ReportItem(
            "Time Taken",
            ((report.timeTaken?.hours ?: 0) * 60 + (report.timeTaken?.minutes
                ?: 0)).let { timeTaken ->
                if (timeTaken <= 60) String.format("%.2f Hr", timeTaken / 60f)
                else String.format("%.2f Hrs", timeTaken / 60f)
            }, null),
        ReportItem("Speed", "${report.qsPerHr} Q / hr", null),
        ReportItem("Accuracy", "${report.accuracy} %", null),
    ).apply {
        // The percentile row is appended last, and only when a percentile is present. Otherwise
        // the summary has seven rows.
        report.percentile?.toString()?.let { percentile ->
            add(ReportItem("Percentile", percentile, null))
        }
    }

    /**
     * Builds a flat list of per-subject rows, each tagged with the subject name, in the order
     * Marks, Attempted, Correct, Wrong, Speed, Accuracy. A subject therefore adds six rows, or
     * five when it has no speed. If there are no subject scores, the list is empty.
     */
    private fun buildSectionStats(report: TestReportData): ArrayList<ReportItemSubject> {
        val subject = arrayListOf<ReportItemSubject>()
        report.subjectScores?.forEach {
            subject.add(
                ReportItemSubject(
                    it.name, "Marks", "${it.score}/${it.maxScore}", null
                )
            )
            subject.add(
                ReportItemSubject(
                    it.name, "Attempted", "${it.attemptedQs}/${it.totalQs}", null
                )
            )
            subject.add(
                ReportItemSubject(
                    it.name, "Correct", "${it.correctQs}/${it.totalQs}", null
                )
            )
            subject.add(
                ReportItemSubject(
                    it.name, "Wrong", "${it.wrongQs}/${it.totalQs}", null
                )
            )

            // Speed is the only per-subject row that is skipped when null. The other rows are
            // always added.
            it.qsPerHr?.let { qsPerHr ->
                subject.add(
                    ReportItemSubject(
                        it.name, "Speed", "${qsPerHr} Q / hr", null
                    )
                )
            }

            subject.add(
                ReportItemSubject(
                    it.name, "Accuracy", "${it.accuracy} %", null
                )
            )
        }
        return subject
    }

    /**
     * Builds the report screen model for a test. It adds one nested report per sub-test plus a
     * list of sub-test names, which the screen can use to switch between them.
     */
    fun toTestReportDetails(testReportData: TestReportData): TestReportDetails {
        val dayFormat = SimpleDateFormat("dd", Locale.getDefault())
        val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())

        // Sub-test reports take date, paths and syllabus from the parent test
        val subTestData = testReportData.subTests?.map {
            // A nested report has no sub-reports or name list of its own (both are null). Its
            // summary and section rows come from the sub-test's own report data.
            TestReportDetails(
                testReportData.test?.startsOn?.let { date ->
                    dayFormat.format(date)
                } ?: "",
                !(testReportData.isTestSeriesPaidUser ?: false),
                testReportData.test?.startsOn?.let { date ->
                    monthFormat.format(date)
                } ?: "",
                testReportData.testSeriesName,
                it.name,
                testReportData.test?.syllabus,
                buildReportSummary(it),
                buildSectionStats(it),
                it.id,
                testReportData.testSeriesPath,
                testReportData.testSeriesPath,
                null,
                null,
                it.year ?: testReportData.year
            )
        }
        // A sub-test with no name becomes an empty string, which keeps this list the same length
        // and in the same order as subTestData.
        val subTestItems = testReportData.subTests?.map { it.name ?: "" }
        return TestReportDetails(
            testReportData.test?.startsOn?.let { date ->
                dayFormat.format(date)
            } ?: "",
            !(testReportData.isTestSeriesPaidUser ?: false),
            testReportData.test?.startsOn?.let { date ->
                monthFormat.format(date)
            } ?: "",
            testReportData.testSeriesName,
            testReportData.test?.name,
            testReportData.test?.syllabus,
            buildReportSummary(testReportData),
            buildSectionStats(testReportData),
            testReportData.id,
            testReportData.testSeriesPath,
            testReportData.testSeriesPath,
            subTestData,
            subTestItems?.let { ArrayList(it) },
            testReportData.year
        )
    }

    /**
     * Prepares previous-paper tests for listing. Every paper goes into the full list, and
     * attempted papers also go into the second list. The same in-place field filling is used as in
     * toTestStatusLists.
     */
    fun toPreviousPapersTestList(testSeriesData: TestSeriesData): PreviousPapersTestListResModel {
        val previousPapersList: MutableList<Test> = ArrayList()
        val verifiedList: MutableList<Test> = ArrayList()

        val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())


        testSeriesData.previousPapers?.forEach { test: Test ->
            val testBasedOnAbandonedStatus: Test = test
            test.startsOn?.let { startsOn ->
                testBasedOnAbandonedStatus.month = monthFormat.format(startsOn).lowercase(
                    Locale.getDefault()
                )
                // For previous papers, the header shows the paper's year instead of a formatted
                // date. It is set only when startsOn exists, so a paper without a start time keeps
                // its old header.
                testBasedOnAbandonedStatus.formattedTestDateHeader = test.year?.toString()
            }


            test.subTests?.forEach {
                val subTestBasedOnAbandonedStatus: Test = it
                testBasedOnAbandonedStatus.attempted =
                    testBasedOnAbandonedStatus.attempted?.and(it.attempted == true)
                // Unlike the other mappers, a sub-test's path is always overwritten with the
                // parent's path, even when the sub-test already had one.
                it.testSeriesPath = test.testSeriesPath
                it.startsOn?.let { startsOn ->
                    subTestBasedOnAbandonedStatus.month = monthFormat.format(startsOn).lowercase(
                        Locale.getDefault()
                    )
                    subTestBasedOnAbandonedStatus.formattedTestDateHeader = test.year?.toString()
                }
                subTestBasedOnAbandonedStatus.resolveDownloadableStatus()
            }
            // test.attempted is read after the sub-test loop, so a paper counts as attempted only
            // if all of its sub-tests are attempted too.
            if (test.attempted == true) {
                verifiedList.add(test)
            }
            previousPapersList.add(test)
            test.resolveDownloadableStatus()
        }

        return PreviousPapersTestListResModel(
            previousPaperAllQuestionData = previousPapersList,
            previousPaperAttemptedQuestionData = verifiedList
        )
    }

    /**
     * Flattens a test's sections into one ordered question list for the test player. Each question
     * is stamped with its section, the answer counters are tallied, and each recorded answer is
     * converted into a typed CustomAttempt. The method also builds a lookup from question id to
     * question.
     */
    fun toTestQuestionsData(testDetails: TestDetails): TestQuestionsData {
        val answeredQuestions: MutableList<QuestionSequence> = ArrayList()
        val questionMapperData: MutableMap<Long, QuestionSequence?> = HashMap()

        var unattemptedCount = 0
        var markedForReview = 0
        var skippedQuestions = 0
        var answeredCount = 0
        testDetails.test?.sections?.let { it ->
            it.forEach { section: Section ->
                section.questions?.forEach { questions: QuestionSequence ->
                    questions.sectionName = section.name
                    // The section name and sequence are copied onto every question so it can be
                    // shown on its own, outside its section.
                    questions.sectionSequence = section.sequenceNum
                    questions.attempt?.let {
                        // Only the "skip" and "answer" action groups are counted. An attempt with
                        // any other group adds to neither counter and is not counted as
                        // unattempted either.
                        when (it.actionGroup) {
                            "skip" -> skippedQuestions++
                            "answer" -> answeredCount++
                        }
                        // Marked-for-review is counted separately from the action group, so a
                        // question can be counted as both answered and marked.
                        if (it.markedForReview == true) markedForReview++
                    }
                    // Only questions with no attempt record count as unattempted. So the four
                    // counters need not add up to the number of questions.
                    if (questions.attempt == null) unattemptedCount++

                    questions.attempt?.let {
                        // The selected-choices value has no fixed type. Writing it back to JSON
                        // and parsing it again converts it into the type each question style
                        // needs.
                        val customAttempt = if (questions.question?.questionStyle == "blank") {
                            val text =
                                gson.fromJson(gson.toJson(it.selectedChoices), String::class.java)
                            CustomAttempt(
                                it.action,
                                it.actionGroup,
                                it.markedForReview,
                                null,
                                text,
                                it.timeTaken
                            )
                        } else {
                            // Every other style is parsed as a list of choice ids, and the text
                            // answer is left null.
                            val listType = object : TypeToken<ArrayList<Long?>?>() {}.type
                            val choiceIds = gson.fromJson<ArrayList<Long>>(
                                gson.toJson(it.selectedChoices),
                                listType
                            )
                            CustomAttempt(
                                it.action,
                                it.actionGroup,
                                it.markedForReview,
                                choiceIds,
                                null,
                                it.timeTaken
                            )
                        }
                        questions.customAttempt = customAttempt
                    }
                    answeredQuestions.add(questions)
                    // The !! means a question with a null id throws a NullPointerException and
                    // stops the mapping. If two questions share an id, both stay in the list, but
                    // the map keeps only the later one.
                    questionMapperData[questions.id!!] = questions
                }
            }

        }
        return TestQuestionsData(
            testDetails.test?.name,
            answeredQuestions,
            questionMapperData,
            testDetails.timeLeft,
            answeredCount,
            unattemptedCount,
            skippedQuestions,
            markedForReview,
            testDetails.test?.activeFrom,
            testDetails.answerSheet?.id
        )
    }

    // ---- Offline test data ----

    fun toUser(userString: String): User = gson.fromJson(userString, User::class.java)

    /**
     * Turns a downloaded test into flat lists of offline entities. These are the exam, answer
     * sheets, test rows, choices, questions, section-question links, syllabus rows and sections,
     * all linked by plain id fields. Missing values are replaced with defaults such as 0, empty
     * strings or false.
     */
    fun toDownloadedTest(
        testData: TestDownloadData,
        testSeriesType: TestSeriesType
    ): ixvirio.togyah.app.v3.domain.offline.sync.TestDownloadData {
        // The fifth constructor argument is always an empty string, and missing numeric or boolean
        // exam fields become 0 or false.
        val exam = testData.exam?.let { ixvirio.togyah.app.v3.data.offline.model.Exam2(it.id ?: 0L, it.name ?: "", it.slug ?: "", it.iconSlug ?: "", "",
            it.description ?: "", it.marketingPageUrl ?: "", it.examCourse ?: "", it.isSelected ?: false)}

        val answerSheets = testData.answerSheets?.map {
            // Only the id, time taken, paused flag, auto-closed flag and test id come from the
            // payload. The other fields are fixed at 0 or null.
            ixvirio.togyah.app.v3.data.offline.model.AnswerSheet(
                it.id ?: 0L,
                it.timeTaken ?: 0,
                it.paused ?: false,
                0,
                it.autoClosed ?: false,
                null,
                null,
                null,
                it.testId ?: 0L
            )
        }

        val offlineTests = arrayListOf<OfflineTest>()
        testData.test?.let { mainTest ->
            mainTest.testSeriesPath = testData.testSeriesPath ?: testData.previousPapersPath
            // A missing exam gives every test row an exam id of 0, here and for the sub-tests
            // below.
            val examId = testData.exam?.id ?: 0L
            // The main test is always the first row, followed by its sub-tests in order.
            offlineTests.add(
                mainTest.toOfflineTestEntity(
                    type = testSeriesType,
                    examId = examId
                )
            )
            mainTest.subTests?.forEach { subTest ->
                subTest.testSeriesPath = testData.testSeriesPath ?: testData.previousPapersPath
                offlineTests.add(
                    subTest.toOfflineTestEntity(
                        type = testSeriesType,
                        examId = testData.exam?.id ?: 0L
                    )
                )
            }
        }

        val choiceList = arrayListOf<Choice2>()
        val questionList = arrayListOf<Question2>()
        val sectionQuestionList = arrayListOf<SectionQuestion>()
        val syllabusList = arrayListOf<Syllabus2>()
        val testSectionList = arrayListOf<TestSection>()

        // Syllabus of the main test
        testData.test?.let { test ->
            test.syllabus?.forEach {
                // Syllabus rows get id 0, and a syllabus entry's value list is joined into a
                // single string with the "@#@" separator. The row is linked to its test by id.
                syllabusList.add(
                    Syllabus2(
                        0L,
                        it.key ?: "",
                        it.slug ?: "",
                        it.values?.joinToString(separator = "@#@"),
                        test.id
                    )
                )
            }
        }

        // This local function appends to the lists declared above, so the order of calls
        // determines the row order. It writes one section row and, for each question in the
        // section, one link row, one question row and one choice row per choice.
        fun collectQuestionEntities(section: DownloadSection, testId: Long) {
            testSectionList.add(
                TestSection(
                    section.id ?: 0L,
                    section.name ?: "",
                    section.sequenceNum ?: 0,
                    section.description,
                    testId
                )
            )
            section.questions?.forEach { seq ->
                sectionQuestionList.add(
                    SectionQuestion().apply {
                        id = seq.id ?: 0L
                        questionId = seq.questionId ?: 0L
                        sequenceNo = seq.sequenceNo ?: 0
                        this.testId = testId
                        this.sectionId = section.id ?: 0L
                    }
                )
                // A question row is added for every time the question appears in a section. The
                // same question id in two sections therefore gives two question rows.
                questionList.add(
                    Question2(
                        seq.questionId ?: 0L,
                        seq.questionStyle ?: "",
                        seq.isBookmarked ?: false,
                        seq.question,
                        null,
                        seq.assertion,
                        seq.reason,
                        seq.linking ?: "single",
                        seq.passage,
                        seq.mxL1?.joinToString(separator = "@#@"),
                        seq.mxL2?.joinToString(separator = "@#@"),
                        seq.mxL1Images?.joinToString(separator = "@#@"),
                        seq.mxL2Images?.joinToString(separator = "@#@"),
                        seq.image
                    )
                )
                seq.choices?.forEach { choice ->
                    choiceList.add(
                        Choice2(
                            choice.choiceId ?: 0L,
                            choice.label ?: "",
                            choice.choiceText,
                            null,
                            choice.marked,
                            seq.questionId ?: 0L,
                            choice.image
                        )
                    )
                }
            }
        }

        // The main test's sections are collected before any sub-test's, under the main test's id.
        testData.test?.sections?.forEach { section ->
            collectQuestionEntities(section, testData.test.id)
        }

        // Each sub-test's questions are linked to the sub-test's id rather than the parent's. Its
        // syllabus rows are added after the rows from the main test.
        testData.test?.subTests?.forEach { subTest ->
            subTest.sections?.forEach { section ->
                collectQuestionEntities(section, subTest.id)
            }
            subTest.syllabus?.forEach {
                syllabusList.add(
                    Syllabus2(
                        0L,
                        it.key ?: "",
                        it.slug ?: "",
                        it.values?.joinToString(separator = "@#@"),
                        subTest.id
                    )
                )
            }
        }
        return ixvirio.togyah.app.v3.domain.offline.sync.TestDownloadData(
            offlineTests,
            exam,
            answerSheets,
            choiceList,
            questionList,
            sectionQuestionList,
            syllabusList,
            testSectionList
        )
    }

    /**
     * Maps a test to its stored row. The time limit is stored in minutes, for example 2 h 15 min
     * becomes 135. A missing status is stored as expired, and a missing bundle flag is stored as
     * true.
     */
    private fun Test.toOfflineTestEntity(
        type: TestSeriesType, examId: Long
    ): OfflineTest {
        // The fourth and last boolean fields always start as false for a new row. Instructions are
        // joined into one string with the "@#@" separator, and no instructions become an empty
        // string.
        return OfflineTest(
            this.id,
            this.name ?: "",
            this.endsOn,
            false,
            this.isBundleTest ?: true,
            this.isFullTest ?: false,
            this.isLocked ?: false,
            this.isSubTest ?: false,
            this.maxScore ?: 0,
            this.nextTestId,
            this.isResultDeclared ?: false,
            this.resultOn,
            this.startsOn,
            this.status ?: TestSeriesStatus.expired,
            this.testName,
            (this.timeLimit?.hours ?: 0) * 60 + (this.timeLimit?.minutes ?: 0),
            this.totalQs ?: 0,
            this.year,
            this.testSeriesPath,
            this.enableTestMode,
            this.instructions?.joinToString(separator = "@#@") ?: "",
            type,
            this.parentId,
            examId,
            false
        )
    }

    @EvdezoInclude
    companion object

}
