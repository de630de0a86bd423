/*
 * Combines a recorded answer with fetched question information by setting on the answer the Info
 * entry keyed by the question id of the request it was built with. apply is the RxJava BiFunction
 * entry point. It casts its two arguments and delegates to a, which changes and returns the same
 * RecordAnswer object.
 */
package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import ixvirio.togyah.app.v3.domain.questionBank.model.Info;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionInfoData;
import ixvirio.togyah.app.v3.domain.questionBank.model.RecordAnswer;
import ixvirio.togyah.app.v3.domain.questionBank.model.RecordAnswerReq;

import io.reactivex.functions.BiFunction;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

@EvdezoInclude
final class QuestionInfoAttacher<T1, T2, R> implements BiFunction {
    /**
     * The request whose question id selects the entry from the question-info map.
     */
    final RecordAnswerReq params;

    @Override
    public Object apply(Object recordAnswerResult, Object questionInfoData) {
        // The lookup key here is "a" with two Object parameters, so a patch registered under that
        // key and signature replaces this method.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionInfoAttacher.class, "a", Object.class, Object.class);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { recordAnswerResult, questionInfoData }).toPatchJoinPoint());
        }
        return a((RecordAnswer) recordAnswerResult, (QuestionInfoData) questionInfoData);
    }

    public final RecordAnswer a(RecordAnswer recordAnswerResult, QuestionInfoData questionInfoData) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionInfoAttacher.class, "a", RecordAnswer.class, QuestionInfoData.class);
        if (patch != null && !patch.callSuper()) {
            return (RecordAnswer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { recordAnswerResult, questionInfoData }).toPatchJoinPoint());
        }
        HashMap<Long, Info> questionInfo = questionInfoData.getQuestionInfo();
        // The id is boxed to Long to match the map's key type. A null map or a missing key both
        // set the answer's question info to null, overwriting any earlier value.
        recordAnswerResult.setQuestionInfo(questionInfo != null ? questionInfo.get(Long.valueOf(params.getQuestionId())) : null);
        // The same instance that was passed in is returned, not a copy.
        return recordAnswerResult;
    }

    QuestionInfoAttacher(RecordAnswerReq params) {
        this.params = params;
    }
}
