/*
 * Converts question-set responses into the question bank models. It unwraps response payloads and
 * turns each question item, with any nested passage questions, into QuestionData with optional
 * per-question Info. It then combines a set and its question list into QuestionBankData carrying
 * pagination numbers, a name, a test type, a source and filters. Regular sets flow through
 * toQuestionSet or mapQuestionSetWithInfo into toQuestionBank, previous-paper sets flow through
 * wrapWithQuestions into the other toQuestionBank overload, and both flows share the private
 * question-list builder. Every method first asks EvdezoCrashReporter for a runtime patch keyed by
 * the name "a" and its parameter types, and runs its own body only when no patch is found or the
 * patch asks to call through. Filters are added to the incoming sets' filter lists: type and
 * subject filters for previous-paper sets, and a goal filter for regular sets.
 */
package ixvirio.togyah.app.v3.domain.questionBank.mapper;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.recordanswer.PreviousPapersQuestionSetDataWithQuestionList;
import ixvirio.togyah.app.v3.data.recordanswer.QuestionInfoResponse;
import ixvirio.togyah.app.v3.data.recordanswer.QuestionSetDataWithInfo;
import ixvirio.togyah.app.v3.data.recordanswer.QuestionSetDataWithQuestionList;
import ixvirio.togyah.app.v3.data.recordanswer.QuestionSetResponse;
import ixvirio.togyah.app.v3.domain.questionBank.model.Filter;
import ixvirio.togyah.app.v3.domain.questionBank.model.FilterOption;
import ixvirio.togyah.app.v3.domain.questionBank.model.GlobalStyleCounts;
import ixvirio.togyah.app.v3.domain.questionBank.model.Goal;
import ixvirio.togyah.app.v3.domain.questionBank.model.Info;
import ixvirio.togyah.app.v3.domain.questionBank.model.PaginationData;
import ixvirio.togyah.app.v3.domain.questionBank.model.PreviousPapersQuestionSetData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionBankData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionInfoData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionItem;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionSetData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionState;
import ixvirio.togyah.app.v3.domain.questionBank.model.Subject2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Maps question set responses and question data to question bank models.
 * Helper to extract QuestionSetData and QuestionInfoData from responses.
 */
@EvdezoInclude
public final class QuestionBankMapper {

    /**
     * Unwraps a question-set response by returning its data object. The response itself must not
     * be null.
     */
    public final QuestionSetData toQuestionSet(QuestionSetResponse it) {
        // Looks up a runtime patch for this exact signature, the name "a" plus the parameter
        // types. When one exists and callSuper() is false, the patch's result is cast to the
        // declared return type and replaces the body below, which then never runs. The same guard
        // opens every method in this class.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankMapper.class, "a", QuestionSetResponse.class);
        if (patch != null && !patch.callSuper()) {
            return (QuestionSetData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{it})
                    .toPatchJoinPoint());
        } else {
            // Kotlin's parameter check fails fast with an exception that names the parameter,
            // before getData is reached.
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getData();
        }
    }

    /**
     * Same unwrap as toQuestionSet, applied to the per-question info response. Its patch lookup
     * differs only in the parameter type.
     */
    public final QuestionInfoData toQuestionInfo(QuestionInfoResponse it) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankMapper.class, "a", QuestionInfoResponse.class);
        if (patch != null && !patch.callSuper()) {
            return (QuestionInfoData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{it})
                    .toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getData();
        }
    }

    /**
     * Pairs a previous-papers set with its mapped questions. Default type and subject filters are
     * built only when addFilters is true and the set has no filters, meaning null or empty.
     * Filters that already exist are left alone.
     */
    public final PreviousPapersQuestionSetDataWithQuestionList wrapWithQuestions(PreviousPapersQuestionSetData questionSetData, boolean addFilters) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankMapper.class, "a", PreviousPapersQuestionSetData.class, Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (PreviousPapersQuestionSetDataWithQuestionList)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{questionSetData, Boolean.valueOf(addFilters)})
                    .toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(questionSetData, "questionSetData");
            Collection filters;
            boolean noFilters;
            // Example: addFilters true with an empty filter list gives noFilters true, so both
            // default filters are added. A list holding one entry gives noFilters false, and
            // nothing is added.
            if (addFilters) {
                filters = (Collection)questionSetData.getFilters();
                if (filters == null || filters.isEmpty()) {
                    noFilters = true;
                } else {
                    noFilters = false;
                }

                if (noFilters) {
                    this.a(questionSetData);
                }
            }

            // Passing null info makes the builder's lookup yield a null Info for every question
            // and passage question in this flow.
            ArrayList<QuestionData> questionDataList = this.a(questionSetData.getQuestions(), null);
            return new PreviousPapersQuestionSetDataWithQuestionList(questionSetData, questionDataList);
        }
    }

    /**
     * Builds the two default filters for a previous-papers set and appends them, type first and
     * then subject. The filter list is created first when it is null, so the appends below have a
     * target.
     */
    private final void a(PreviousPapersQuestionSetData questionSetData) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankMapper.class, "a", PreviousPapersQuestionSetData.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{questionSetData})
                    .toPatchJoinPoint());
        } else {
            if (questionSetData.getFilters() == null) {
                questionSetData.setFilters(new ArrayList());
            }

            ArrayList questionTypeFilterOptions = new ArrayList();
            GlobalStyleCounts globalStyleCounts;
            // Each type option's count comes from the set's global style counts, or 0 when those
            // counts are absent. All three type options are created with the final flag set to
            // false.
            questionTypeFilterOptions.add(new FilterOption("single correct", "Single Correct", (globalStyleCounts = questionSetData.getGlobalStyleCounts()) != null ? globalStyleCounts.getCountSingleCorrect() : 0, false));
            questionTypeFilterOptions.add(new FilterOption("multiple correct", "Multiple Correct", (globalStyleCounts = questionSetData.getGlobalStyleCounts()) != null ? globalStyleCounts.getCountMultipleCorrect() : 0, false));
            questionTypeFilterOptions.add(new FilterOption("true-false", "True False", (globalStyleCounts = questionSetData.getGlobalStyleCounts()) != null ? globalStyleCounts.getTrueFalseCount() : 0, false));
            // The two boolean arguments are passed as true and false, and this file does not show
            // their meaning. The same pair is used for the subject filter and the goal filter.
            Filter questionTypeFilter = new Filter("type", "BY TYPE", true, false, questionTypeFilterOptions);
            ArrayList subjectFilterOptions = new ArrayList();
            if (questionSetData != null && questionSetData.getSubjects() != null) {
                Iterator subjectIterator = questionSetData.getSubjects().iterator();

                while(subjectIterator.hasNext()) {
                    Subject2 s = (Subject2)subjectIterator.next();
                    // Each subject id becomes the option key through String.valueOf, and the
                    // subject's goal count becomes the option's count. If subjects is null, the
                    // subject filter is still added, but with no options.
                    subjectFilterOptions.add(new FilterOption(String.valueOf(s.getId()), s.getName(), s.getGoalCount(), false));
                }
            }

            Filter subjectFilter = new Filter("subject", "BY SUBJECT", true, false, subjectFilterOptions);
            // throwNpe raises a NullPointerException if getFilters still returns null after the
            // setFilters above. The getter is read again before the second add.
            ArrayList filters = questionSetData.getFilters();
            if (filters == null) {
                Intrinsics.throwNpe();
            }
            filters.add(questionTypeFilter);
            filters = questionSetData.getFilters();
            if (filters == null) {
                Intrinsics.throwNpe();
            }
            filters.add(subjectFilter);
        }
    }

    /**
     * Entry point for regular sets that arrive together with their info. It splits the holder and
     * hands both parts to the private pairing method, so each question can pick up its Info.
     */
    public final QuestionSetDataWithQuestionList mapQuestionSetWithInfo(QuestionSetDataWithInfo questionSetDataWithInfo) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankMapper.class, "a", QuestionSetDataWithInfo.class);
        if (patch != null && !patch.callSuper()) {
            return (QuestionSetDataWithQuestionList)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{questionSetDataWithInfo})
                    .toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(questionSetDataWithInfo, "questionSetDataWithInfo");
            return this.a(questionSetDataWithInfo.getQuestionSetData(), questionSetDataWithInfo.getQuestionInfoData());
        }
    }

    /**
     * Pairs the set with the question list built from getQuestions. questionInfoData may be null,
     * in which case every Info is null.
     */
    private final QuestionSetDataWithQuestionList a(QuestionSetData questionSetData, QuestionInfoData questionInfoData) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankMapper.class, "a", QuestionSetData.class, QuestionInfoData.class);
        if (patch != null && !patch.callSuper()) {
            return (QuestionSetDataWithQuestionList)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{questionSetData, questionInfoData})
                    .toPatchJoinPoint());
        } else {
            ArrayList<QuestionData> questionDataList = this.a(questionSetData.getQuestions(), questionInfoData);
            return new QuestionSetDataWithQuestionList(questionSetData, questionDataList);
        }
    }

    /**
     * Turns question items into QuestionData, keeping input order, and a null list yields an empty
     * ArrayList. Only items whose style equals "passage" get nested entries built from their
     * passage questions.
     */
    private final ArrayList<QuestionData> a(List<QuestionItem> questions, QuestionInfoData questionInfoData) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankMapper.class, "a", List.class, QuestionInfoData.class);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{questions, questionInfoData})
                    .toPatchJoinPoint());
        } else {
            ArrayList questionDataList = new ArrayList();
            if (questions != null) {
                Iterator questionIterator = questions.iterator();

                while(questionIterator.hasNext()) {
                    QuestionItem responseQuestion = (QuestionItem)questionIterator.next();
                    // A fresh list is made for every item, so a non-passage question still gets a
                    // non-null, empty nested list.
                    ArrayList passageQuestionDataList = new ArrayList();
                    if (Intrinsics.areEqual(responseQuestion.getQuestionStyle(), "passage")) {
                        ArrayList passageQuestions = responseQuestion.getPassageQuestions();
                        if (passageQuestions != null) {
                            Iterator passageIterator = passageQuestions.iterator();

                            while(passageIterator.hasNext()) {
                                QuestionItem passageQuestion = (QuestionItem)passageIterator.next();
                                // Info is looked up in the info map by question id. It is null
                                // when there is no info data, no map, or no entry for that id.
                                Info passageInfo = questionInfoData != null && questionInfoData.getQuestionInfo() != null ? questionInfoData.getQuestionInfo().get(passageQuestion.getQuestionId()) : null;
                                long passageQuestionId = passageQuestion.getQuestionId();
                                // A nested passage question takes its state from
                                // isAlreadyAttempted. A top-level question is always marked
                                // UNANSWERED below, whatever its attempt flag says.
                                QuestionState passageState = passageQuestion.isAlreadyAttempted() ? QuestionState.ANSWERED : QuestionState.UNANSWERED;
                                Integer passageChapterId = passageQuestion.getChapterId();
                                // A null chapter id becomes chapter 0. For example, a chapter id
                                // of null gives 0, and 12 gives 12.
                                int passageChapter = 0;
                                if (passageChapterId != null) {
                                    passageChapter = passageChapterId;
                                }

                                // 436 flags the constructor parameters left at their defaults
                                passageQuestionDataList.add(new QuestionData(passageInfo, passageQuestion, null, passageQuestionId, null, null, passageState, null, null, passageChapter, 436, null));
                            }
                        }
                    }

                    // The top-level Info uses the same id lookup as the passage questions, against
                    // the same map.
                    Info info = questionInfoData != null && questionInfoData.getQuestionInfo() != null ? questionInfoData.getQuestionInfo().get(responseQuestion.getQuestionId()) : null;
                    long questionId = responseQuestion.getQuestionId();
                    QuestionState state = QuestionState.UNANSWERED;
                    Integer chapterId = responseQuestion.getChapterId();
                    int chapter = 0;
                    if (chapterId != null) {
                        chapter = chapterId;
                    }

                    // 432 flags the constructor parameters left at their defaults
                    questionDataList.add(new QuestionData(info, responseQuestion, passageQuestionDataList, questionId, null, null, state, null, null, chapter, 432, null));
                }
            }

            return questionDataList;
        }
    }

    /**
     * Builds the question bank view for a regular set. Page defaults to 1, start to 0 and page
     * size to 10, and the end defaults to start plus page size when the set gives none. Filters
     * come from the goal-filter helper, and test type and source default to empty strings.
     */
    public final QuestionBankData toQuestionBank(QuestionSetDataWithQuestionList questionSetDataWithQuestionList) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankMapper.class, "a", QuestionSetDataWithQuestionList.class);
        if (patch != null && !patch.callSuper()) {
            return (QuestionBankData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{questionSetDataWithQuestionList})
                    .toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(questionSetDataWithQuestionList, "questionSetDataWithQuestionList");
            QuestionSetData questionSetData = questionSetDataWithQuestionList.getQuestionSetData();
            ArrayList questions = questionSetDataWithQuestionList.getQuestionDataList();
            int page = questionSetData.getPage() != null ? questionSetData.getPage() : 1;
            // Total falls back in this order: the set's own question count, then the test's
            // question count, then the size of the raw question list, then 0. Example: nQuestions
            // null, test null and 25 items gives a total of 25.
            Integer total = questionSetData.getNQuestions() != null ? questionSetData.getNQuestions() : (questionSetData.getTest() != null ? questionSetData.getTest().getNQuestions() : null) != null ? questionSetData.getTest().getNQuestions() : (questionSetData.getQuestions() != null ? questionSetData.getQuestions().size() : null) != null ? questionSetData.getQuestions().size() : 0;
            int startIndex = 0;
            if (questionSetData.getStart() != null) {
                Integer start = questionSetData.getStart();
                startIndex = start;
            }

            int pageSize = 10;
            if (questionSetData.getQuestionsPerPage() != null) {
                Integer questionsPerPage = questionSetData.getQuestionsPerPage();
                pageSize = questionsPerPage;
            }

            // Example: start 20, no questionsPerPage and no end gives pageSize 10 and endIndex 30.
            // An end supplied by the set is used as given.
            int endIndex = questionSetData.getEnd() != null ? questionSetData.getEnd() : startIndex + pageSize;
            PaginationData paginationData = new PaginationData(page, startIndex, endIndex, total, pageSize);
            String testType = questionSetData.getTestType() != null ? questionSetData.getTestType() : "";
            // The name is null when the set carries no question-set object.
            String name = questionSetData.getQuestionSet() != null ? questionSetData.getQuestionSet().getName() : null;
            // This call also adds the goal filter to the set's filter list, so calling
            // toQuestionBank again on the same set adds another one.
            ArrayList filters = this.a(questionSetData);
            String source = questionSetData.getTestSource() != null ? questionSetData.getTestSource() : "";
            // The global question count is passed through unchanged, next to the derived total.
            return new QuestionBankData(name, questions, testType, source, filters, paginationData, total, questionSetData.getNQuestionsGlobal());
        }
    }

    /**
     * Uses the same pagination rules as the regular overload, with two differences. Page size is
     * read from getPageSize, and test type falls back to the test's type before the empty string.
     */
    public final QuestionBankData toQuestionBank(PreviousPapersQuestionSetDataWithQuestionList previousPapersQuestionSetDataWithQuestionList) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankMapper.class, "a", PreviousPapersQuestionSetDataWithQuestionList.class);
        if (patch != null && !patch.callSuper()) {
            return (QuestionBankData)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{previousPapersQuestionSetDataWithQuestionList})
                    .toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(previousPapersQuestionSetDataWithQuestionList, "previousPapersQuestionSetDataWithQuestionList");
            PreviousPapersQuestionSetData questionSetData = previousPapersQuestionSetDataWithQuestionList.getQuestionSetData();
            ArrayList questions = previousPapersQuestionSetDataWithQuestionList.getQuestionDataList();
            int page = questionSetData.getPage() != null ? questionSetData.getPage() : 1;
            Integer total = questionSetData.getNQuestions() != null ? questionSetData.getNQuestions() : (questionSetData.getTest() != null ? questionSetData.getTest().getNQuestions() : null) != null ? questionSetData.getTest().getNQuestions() : (questionSetData.getQuestions() != null ? questionSetData.getQuestions().size() : null) != null ? questionSetData.getQuestions().size() : 0;
            int startIndex = 0;
            if (questionSetData.getStart() != null) {
                Integer start = questionSetData.getStart();
                startIndex = start;
            }

            int pageSize = 10;
            if (questionSetData.getPageSize() != null) {
                Integer size = questionSetData.getPageSize();
                pageSize = size;
            }

            int endIndex = questionSetData.getEnd() != null ? questionSetData.getEnd() : startIndex + pageSize;
            PaginationData paginationData = new PaginationData(page, startIndex, endIndex, total, pageSize);
            String testTypeValue = questionSetData.getTestType();
            // Example: a null testType with a test whose type is "x" gives "x". When both are
            // null, the test type becomes the empty string.
            if (questionSetData.getTestType() == null) {
                testTypeValue = questionSetData.getTest() != null ? questionSetData.getTest().getType() : null;
            }

            String testType = testTypeValue != null ? testTypeValue : "";
            String name = questionSetData.getQuestionSet() != null ? questionSetData.getQuestionSet().getName() : null;
            // Filters are passed through as stored, so type and subject filters added by
            // wrapWithQuestions show up here, and no goal filter is added.
            ArrayList filters = questionSetData.getFilters();
            String source = questionSetData.getTestSource() != null ? questionSetData.getTestSource() : "";
            return new QuestionBankData(name, questions, testType, source, filters, paginationData, total, questionSetData.getNQuestionsGlobal());
        }
    }

    /**
     * Returns the set's filter list after adding one "goal" filter built from its goals. When
     * goals is null or yields no options, the list is returned unchanged. When the filter list is
     * null, the goal filter is dropped and null is returned.
     */
    private final ArrayList<Filter> a(QuestionSetData questionSetData) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankMapper.class, "a", QuestionSetData.class);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{questionSetData})
                    .toPatchJoinPoint());
        } else {
            ArrayList filters = questionSetData.getFilters();
            List goals = questionSetData.getGoals();
            if (goals != null) {
                // collectionSizeOrDefault presizes the option buffer from the number of goals.
                Collection goalOptions = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(goals, 10)));
                Iterator goalIterator = goals.iterator();

                while(goalIterator.hasNext()) {
                    Goal goal = (Goal)goalIterator.next();
                    String goalId = String.valueOf(goal.getId());
                    String goalName = goal.getName();
                    // A goal with a null name gets an empty label. Every goal option is given a
                    // count of -1 and the final flag false.
                    String label = goalName != null ? goalName : "";
                    goalOptions.add(new FilterOption(goalId, label, -1, false));
                }

                if (!goalOptions.isEmpty()) {
                    // The options are copied into a new ArrayList for the filter, which is
                    // appended after any filters the set already holds.
                    Filter goalFilter = new Filter("goal", "By Goal", true, false, new ArrayList(goalOptions));
                    if (filters != null) {
                        filters.add(goalFilter);
                    }
                }
            }

            return filters;
        }
    }
}
