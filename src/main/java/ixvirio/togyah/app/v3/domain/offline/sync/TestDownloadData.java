/*
 * Bundles one exam with the lists of tests, answer sheets, choices, questions, section questions,
 * syllabuses and test sections that go with it, as a single immutable value object. The
 * constructor stores each reference as given, without null checks or copying, and the getters hand
 * back those same references. equals, hashCode and toString each walk all eight fields in the same
 * order, so two instances built from equal parts compare equal and hash alike.
 */
package ixvirio.togyah.app.v3.domain.offline.sync;

import ixvirio.togyah.app.v3.data.offline.model.AnswerSheet;
import ixvirio.togyah.app.v3.data.offline.model.Choice2;
import ixvirio.togyah.app.v3.data.offline.model.Exam2;
import ixvirio.togyah.app.v3.data.offline.model.OfflineTest;
import ixvirio.togyah.app.v3.data.offline.model.Question2;
import ixvirio.togyah.app.v3.data.offline.model.SectionQuestion;
import ixvirio.togyah.app.v3.data.offline.model.Syllabus2;
import ixvirio.togyah.app.v3.data.offline.model.TestSection;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class TestDownloadData {
    /**
     * Final fields only fix the references; the lists are not copied, so a caller that changes a
     * list it passed in also changes what the getters return and this object's hashCode.
     */
    private final List<OfflineTest> tests;
    private final Exam2 exam;
    private final List<AnswerSheet> answerSheets;
    private final List<Choice2> choices;
    private final List<Question2> questions;
    private final List<SectionQuestion> sectionQuestions;
    private final List<Syllabus2> syllabuses;
    private final List<TestSection> testSections;

    /**
     * Any field may be null here. The parameter accepts a list of any SectionQuestion subtype, and
     * the unchecked cast lets it be stored and returned as List<SectionQuestion>; reading from it
     * always yields SectionQuestion values.
     */
    @SuppressWarnings("unchecked")
    public TestDownloadData(List<OfflineTest> tests, Exam2 exam, List<AnswerSheet> answerSheets, List<Choice2> choices, List<Question2> questions, List<? extends SectionQuestion> sectionQuestions, List<Syllabus2> syllabuses, List<TestSection> testSections) {
        this.tests = tests;
        this.exam = exam;
        this.answerSheets = answerSheets;
        this.choices = choices;
        this.questions = questions;
        this.sectionQuestions = (List<SectionQuestion>) sectionQuestions;
        this.syllabuses = syllabuses;
        this.testSections = testSections;
    }

    public final List<OfflineTest> getTests() {
        return this.tests;
    }

    public final Exam2 getExam() {
        return this.exam;
    }

    public final List<AnswerSheet> getAnswerSheets() {
        return this.answerSheets;
    }

    public final List<Choice2> getChoices() {
        return this.choices;
    }

    public final List<Question2> getQuestions() {
        return this.questions;
    }

    public final List<SectionQuestion> getSectionQuestions() {
        return this.sectionQuestions;
    }

    public final List<Syllabus2> getSyllabuses() {
        return this.syllabuses;
    }

    public final List<TestSection> getTestSections() {
        return this.testSections;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the other object must be a
        // TestDownloadData whose eight fields all match. Intrinsics.areEqual treats two nulls as
        // equal and compares lists element by element in order.
        if (this != other) {
            if (other instanceof TestDownloadData) {
                TestDownloadData testDownloadData = (TestDownloadData)other;
                if (Intrinsics.areEqual(this.tests, testDownloadData.tests) && Intrinsics.areEqual(this.exam, testDownloadData.exam) && Intrinsics.areEqual(this.answerSheets, testDownloadData.answerSheets) && Intrinsics.areEqual(this.choices, testDownloadData.choices) && Intrinsics.areEqual(this.questions, testDownloadData.questions) && Intrinsics.areEqual(this.sectionQuestions, testDownloadData.sectionQuestions) && Intrinsics.areEqual(this.syllabuses, testDownloadData.syllabuses) && Intrinsics.areEqual(this.testSections, testDownloadData.testSections)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the eight field hashes left to right with multiplier 31, a null field counting as 0,
     * over the same fields equals compares. With only tests set, to a list hashing to 1, and the
     * rest null, the result is 31^7 = 27512614111 wrapped to int, which is 1742810335.
     */
    @Override
    public int hashCode() {
        List<OfflineTest> testList = this.tests;
        int testSectionsHash = 0;
        int testsHash = testList != null ? testList.hashCode() : 0;
        Exam2 examValue = this.exam;
        int examHash = examValue != null ? examValue.hashCode() : 0;
        List<AnswerSheet> answerSheetList = this.answerSheets;
        int answerSheetsHash = answerSheetList != null ? answerSheetList.hashCode() : 0;
        List<Choice2> choiceList = this.choices;
        int choicesHash = choiceList != null ? choiceList.hashCode() : 0;
        List<Question2> questionList = this.questions;
        int questionsHash = questionList != null ? questionList.hashCode() : 0;
        List<SectionQuestion> sectionQuestionList = this.sectionQuestions;
        int sectionQuestionsHash = sectionQuestionList != null ? sectionQuestionList.hashCode() : 0;
        List<Syllabus2> syllabusList = this.syllabuses;
        int syllabusesHash = syllabusList != null ? syllabusList.hashCode() : 0;
        List<TestSection> testSectionList = this.testSections;
        if (testSectionList != null) {
            testSectionsHash = testSectionList.hashCode();
        }
        return ((((((testsHash * 31 + examHash) * 31 + answerSheetsHash) * 31 + choicesHash) * 31 + questionsHash) * 31 + sectionQuestionsHash) * 31 + syllabusesHash) * 31 + testSectionsHash;
    }

    @Override
    public String toString() {
        // A null field prints as null, and lists print through their own toString, so the output
        // grows with every element held.
        return "TestDownloadData(tests=" + this.tests + ", exam=" + this.exam + ", answerSheets=" + this.answerSheets + ", choices=" + this.choices + ", questions=" + this.questions + ", sectionQuestions=" + this.sectionQuestions + ", syllabuses=" + this.syllabuses + ", testSections=" + this.testSections + ")";
    }
}
