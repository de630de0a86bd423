/*
 * Builds a QuestionBankData result as an RxJava Single, choosing one of two loading chains by the
 * request type of a QuestionBankReqModel. execute and loadQuestionBank both lead to loadByType. In
 * one branch loadByType fetches a question set, makes a second request for info on that set's
 * chapter and questions, and maps the pair through the shared mapper in three steps. In the other
 * it fetches a previous-papers set and maps it in two steps. Every method and mapping function
 * first looks up a runtime patch; when one applies, its result replaces the body below.
 */
package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.KotlinNullPointerException;

import ixvirio.togyah.app.v3.data.recordanswer.PreviousPapersQuestionSetDataWithQuestionList;
import ixvirio.togyah.app.v3.data.recordanswer.QuestionSetDataWithInfo;
import ixvirio.togyah.app.v3.data.recordanswer.QuestionSetDataWithQuestionList;
import ixvirio.togyah.app.v3.domain.questionBank.mapper.QuestionBankMapper;
import ixvirio.togyah.app.v3.domain.questionBank.model.PreviousPapersQuestionSetData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionBankData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionBankReqModel;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionInfoData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionInfoReqModel;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionItem;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionSetData;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.domain.interactor.usecase.UseCase;

/**
 * Holds four collaborators, set once in the constructor, and keeps no other state of its own, so
 * separate calls share nothing but these references.
 */
@EvdezoInclude
public final class QuestionBankInteractor implements UseCase {
    /**
     * Starts the QUESTION_BANK chain; the value from its fetchQuestions Single feeds the flatMap
     * in loadByType.
     */
    private final QuestionListUseCase questionBankUseCase;
    /**
     * Called only from fetchSetsInfo, whose submitAnswer call supplies the QuestionInfoData that
     * is paired with each fetched question set.
     */
    private final AnswerUseCase questionSetsInfoUseCase;
    /**
     * Used only by the PREVIOUS_PAPERS branch, through fetchQuestionList.
     */
    private final QuestionBankUseCase previousPapersQuestionSetUseCase;
    /**
     * Shared by both branches: mapQuestionSetWithInfo and toQuestionBank in one, wrapWithQuestions
     * and toQuestionBank in the other.
     */
    private final QuestionBankMapper mapper;

    public QuestionBankInteractor(QuestionListUseCase questionBankUseCase, AnswerUseCase questionSetsInfoUseCase, QuestionBankUseCase previousPapersQuestionSetUseCase, QuestionBankMapper mapper) {
        // Each dependency is checked here, so a null fails when the interactor is built rather
        // than later inside a subscribed chain.
        Intrinsics.checkParameterIsNotNull(questionBankUseCase, "questionBankUseCase");
        Intrinsics.checkParameterIsNotNull(questionSetsInfoUseCase, "questionSetsInfoUseCase");
        Intrinsics.checkParameterIsNotNull(previousPapersQuestionSetUseCase, "previousPapersQuestionSetUseCase");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        this.questionBankUseCase = questionBankUseCase;
        this.questionSetsInfoUseCase = questionSetsInfoUseCase;
        this.previousPapersQuestionSetUseCase = previousPapersQuestionSetUseCase;
        this.mapper = mapper;
    }

    // Untyped entry point of the use case; forwards to loadQuestionBank.
    @Override
    public Single execute(Object o) {
        // The patch is looked up by this class, the short name "a" and an Object parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankInteractor.class, "a", Object.class);
        // callSuper() returning true means the patch lets the original body run, so only a
        // non-null patch that returns false skips it.
        if(patch != null && !patch.callSuper()) {
            // The patch receives this instance and the original argument, and its return value is
            // cast to Single without a type check on the element.
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[] {o}).toPatchJoinPoint());
        }
        // An argument of another type fails here with a ClassCastException before any Single
        // exists; a null passes the cast and is rejected by the parameter check in
        // loadQuestionBank.
        return loadQuestionBank((QuestionBankReqModel) o);
    }


    public Single<QuestionBankData> loadQuestionBank(QuestionBankReqModel params) {
        // Same short name as the lookup in execute, but the QuestionBankReqModel parameter type
        // keeps the two patch entries apart.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankInteractor.class, "a", QuestionBankReqModel.class);
        if(patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[] {params}).toPatchJoinPoint());
        }
        // The null check comes after the patch check, so a patched body still receives params even
        // when it is null.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return loadByType(params);
    }




    private Single<QuestionBankData> loadByType(QuestionBankReqModel params) {
        // The only lookup here under "b", so no other method in this class shares its patch entry.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankInteractor.class, "b", QuestionBankReqModel.class);
        if(patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[] {params}).toPatchJoinPoint());
        }
        // Because this is a switch on an enum, a null request type throws NullPointerException
        // before either chain is built.
        switch (params.getRequestType()) {
            case QUESTION_BANK: {
                // fetchQuestions is called while the chain is assembled; each step below runs only
                // when that Single succeeds.
                Single<QuestionBankData> result = questionBankUseCase.fetchQuestions(params)

                        .flatMap(new io.reactivex.functions.Function() {
                            // flatMap is used rather than map because the next step,
                            // fetchSetsInfo, returns its own Single; flatMap subscribes to it and
                            // passes on its value.
                            @Override
                            public Object apply(Object o) {
                                // getClass() here is the anonymous function's own class, so its
                                // patches are registered separately from the interactor's methods
                                // with the same short names.
                                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                                if(patch != null && !patch.callSuper()) {
                                    return  patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                            .setTarget(this).setArguments(new Object[] {o}).toPatchJoinPoint());
                                }

                                // A value of another type from fetchQuestions makes the cast
                                // throw, and RxJava turns that exception into an error of the
                                // returned Single.
                                return loadQuestionSet((QuestionSetData) o);
                            }

                            // The nested functions below capture questionSetData, so each info
                            // response is paired with the exact set that produced its request.
                            public final Single loadQuestionSet(QuestionSetData questionSetData) {
                                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", QuestionSetData.class);
                                if(patch != null && !patch.callSuper()) {
                                    return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                            .setTarget(this).setArguments(new Object[] {questionSetData}).toPatchJoinPoint());
                                }
                                // Rejects a null set before fetchSetsInfo dereferences it.
                                Intrinsics.checkParameterIsNotNull(questionSetData, "questionSetData");

                                // Example: a set with chapter id 7 and questions 11 and 12 leads
                                // to one request for chapter 7 with ids [11, 12], and the answer
                                // is wrapped together with that same set.
                                return fetchSetsInfo(questionSetData)

                                        .map(new io.reactivex.functions.Function() {
                                            @Override
                                            public Object apply(Object o) {
                                                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                                                if(patch1 != null && !patch1.callSuper()) {
                                                    return  patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                                            .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                                            .setTarget(this).setArguments(new Object[] {o}).toPatchJoinPoint());
                                                }

                                                // Each emitted QuestionInfoData is cast here and
                                                // paired with the captured set.
                                                return toQuestionSetDataWithInfo((QuestionInfoData) o);
                                            }

                                            public final QuestionSetDataWithInfo toQuestionSetDataWithInfo(QuestionInfoData questionInfo) {
                                                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", QuestionInfoData.class);
                                                if(patch1 != null && !patch1.callSuper()) {
                                                    return   (QuestionSetDataWithInfo) patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                                            .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                                            .setTarget(this).setArguments(new Object[] {questionInfo}).toPatchJoinPoint());
                                                }

                                                // A null info value fails here, and the thrown
                                                // exception ends the Single with an error instead of
                                                // reaching the mapper.
                                                Intrinsics.checkParameterIsNotNull(questionInfo, "it");

                                                // The captured set was already checked in
                                                // loadQuestionSet, so this check repeats it at the
                                                // point of use.
                                                Intrinsics.checkExpressionValueIsNotNull(questionSetData, "questionSetData");
                                                return new QuestionSetDataWithInfo(questionSetData, questionInfo);
                                            }
                                        })


                                        .map(new io.reactivex.functions.Function() {
                                            @Override
                                            public Object apply(Object o) {
                                                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                                                if(patch1 != null && !patch1.callSuper()) {
                                                    return  patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                                            .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                                            .setTarget(this).setArguments(new Object[] {o}).toPatchJoinPoint());
                                                }

                                                // The second map hands the pair to the mapper, which
                                                // produces the set with its question list.
                                                return toQuestionSetWithQuestions((QuestionSetDataWithInfo) o);
                                            }

                                            public final QuestionSetDataWithQuestionList toQuestionSetWithQuestions(QuestionSetDataWithInfo questionSetWithInfo) {
                                                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", QuestionSetDataWithInfo.class);
                                                if(patch1 != null && !patch1.callSuper()) {
                                                    return (QuestionSetDataWithQuestionList) patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                                            .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                                            .setTarget(this).setArguments(new Object[] {questionSetWithInfo}).toPatchJoinPoint());
                                                }

                                                Intrinsics.checkParameterIsNotNull(questionSetWithInfo, "it");
                                                // The mapper must not return null, because RxJava 2
                                                // map rejects a null result with an error.
                                                return mapper.mapQuestionSetWithInfo(questionSetWithInfo);
                                            }
                                        })


                                        .map(new io.reactivex.functions.Function() {
                                            @Override
                                            public Object apply(Object o) {
                                                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                                                if(patch1 != null && !patch1.callSuper()) {
                                                    return  patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                                            .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                                            .setTarget(this).setArguments(new Object[] {o}).toPatchJoinPoint());
                                                }

                                                // The third map turns the set with its question list
                                                // into the final QuestionBankData.
                                                return toQuestionBankData((QuestionSetDataWithQuestionList) o);
                                            }

                                            public final QuestionBankData toQuestionBankData(QuestionSetDataWithQuestionList questionSetWithQuestions) {
                                                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", QuestionSetDataWithQuestionList.class);
                                                if(patch1 != null && !patch1.callSuper()) {
                                                    return (QuestionBankData) patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                                            .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                                            .setTarget(this).setArguments(new Object[] {questionSetWithQuestions}).toPatchJoinPoint());
                                                }

                                                Intrinsics.checkParameterIsNotNull(questionSetWithQuestions, "it");
                                                // The PREVIOUS_PAPERS branch calls a toQuestionBank
                                                // with a different argument type, so the mapper
                                                // method is chosen by the static type of this
                                                // argument.
                                                return mapper.toQuestionBank(questionSetWithQuestions);
                                            }
                                        });
                            }
                        });


                // Asserts that the assembled Single is non-null before returning it.
                Intrinsics.checkExpressionValueIsNotNull(result, "questionBankUseCase.exec\u2026k(it) }\n                }");
                return result;
            }
            case PREVIOUS_PAPERS: {
                // This chain makes no second info request: it is one fetch followed by two
                // synchronous maps.
                Single<QuestionBankData> result = previousPapersQuestionSetUseCase.fetchQuestionList(params)


                        .map(new io.reactivex.functions.Function() {
                            @Override
                            public Object apply(Object o) {
                                Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                                if(patch2 != null && !patch2.callSuper()) {
                                    return  patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch())
                                            .setTarget(this).setArguments(new Object[] {o}).toPatchJoinPoint());
                                }

                                // The cast and both mapper calls run on whichever thread emits the
                                // fetch result, since no scheduler is applied here.
                                return toPreviousPapersQuestionSet((PreviousPapersQuestionSetData) o);
                            }

                            public final PreviousPapersQuestionSetDataWithQuestionList toPreviousPapersQuestionSet(PreviousPapersQuestionSetData previousPapersData) {
                                Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "a", PreviousPapersQuestionSetData.class);
                                if(patch2 != null && !patch2.callSuper()) {
                                    return  (PreviousPapersQuestionSetDataWithQuestionList) patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch())
                                            .setTarget(this).setArguments(new Object[] {previousPapersData}).toPatchJoinPoint());
                                }

                                Intrinsics.checkParameterIsNotNull(previousPapersData, "it");
                                // This branch always passes true as the second argument, and only
                                // this branch calls wrapWithQuestions.
                                return mapper.wrapWithQuestions(previousPapersData, true);
                            }

                        })


                        .map(new io.reactivex.functions.Function() {
                            @Override
                            public Object apply(Object o) {
                                Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                                if(patch2 != null && !patch2.callSuper()) {
                                    return  patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch())
                                            .setTarget(this).setArguments(new Object[] {o}).toPatchJoinPoint());
                                }

                                // Ends in QuestionBankData, the same output type as the other
                                // branch, so a subscriber handles both request types alike.
                                return toPreviousPapersQuestionBank((PreviousPapersQuestionSetDataWithQuestionList) o);
                            }

                            public final QuestionBankData toPreviousPapersQuestionBank(PreviousPapersQuestionSetDataWithQuestionList questionSetWithQuestions) {
                                Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "a", PreviousPapersQuestionSetDataWithQuestionList.class);
                                if(patch2 != null && !patch2.callSuper()) {
                                    return (QuestionBankData) patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch())
                                            .setTarget(this).setArguments(new Object[] {questionSetWithQuestions}).toPatchJoinPoint());
                                }

                                Intrinsics.checkParameterIsNotNull(questionSetWithQuestions, "it");
                                return mapper.toQuestionBank(questionSetWithQuestions);
                            }

                        });
                Intrinsics.checkExpressionValueIsNotNull(result, "previousPapersQuestionSe\u2026pper.toQuestionBank(it) }");
                return result;
            }
            default:
                // Any other request type throws synchronously from loadByType, so the caller gets
                // an exception rather than a failed Single.
                throw new KotlinNullPointerException();
        }
    }

    /**
     * Builds the info request for one set from its chapter id and the ids of its questions, then
     * returns the Single from submitAnswer unchanged.
     */
    private Single<QuestionInfoData> fetchSetsInfo(QuestionSetData questionSetData) {
        // Shares the key "a" and the QuestionSetData type with loadQuestionSet, but that lookup
        // uses the anonymous function's class, so the two entries stay separate.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankInteractor.class, "a", QuestionSetData.class);
        if(patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[] {questionSetData}).toPatchJoinPoint());
        }
        // Ids are appended in list order, one per question, and duplicates are kept.
        ArrayList<Long> questionIds = new ArrayList<Long>();
        List<QuestionItem> questions = questionSetData.getQuestions();
        // A null question list gives an empty id list rather than an error.
        if (questions != null) {
            for (QuestionItem question : questions) {
                questionIds.add(question.getQuestionId());
            }
        }
        // A set without a chapter is sent with chapter id 0; for example, no chapter and questions
        // 3 and 4 give a request of (0, [3, 4]).
        return questionSetsInfoUseCase.submitAnswer(new QuestionInfoReqModel(questionSetData.getChapter()==null?0:questionSetData.getChapter().getId(),questionIds));

    }
}
