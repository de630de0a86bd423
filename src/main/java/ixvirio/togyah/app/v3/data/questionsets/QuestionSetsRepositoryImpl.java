/*
 * Implements QuestionSetsRepository by passing the three slugs straight to
 * QuestionSetsApiService.getQuestionSetsRx and returning its Single unchanged, after an optional
 * runtime patch lookup.
 */
package ixvirio.togyah.app.v3.data.questionsets;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.questionSets.data.QuestionSetsApiService;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetResponse;

import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class QuestionSetsRepositoryImpl implements QuestionSetsRepository {
    private final QuestionSetsApiService questionSetsApiService;

    public QuestionSetsRepositoryImpl(QuestionSetsApiService questionSetsApiService) {
        // Throws at construction if the service is null, so getQuestionSets can call it without a
        // further check.
        Intrinsics.checkParameterIsNotNull(questionSetsApiService, "questionSetsApiService");
        this.questionSetsApiService = questionSetsApiService;
    }

    @Override
    public Single<QuestionSetResponse> getQuestionSets(String classSlug, String subjectSlug, String chapterSlug) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetsRepositoryImpl.class, "a", String.class, String.class, String.class);
        // A found patch with callSuper() false returns its own Single and skips the slug checks
        // below.
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{classSlug, subjectSlug, chapterSlug}).toPatchJoinPoint());
        }
        // The checks run in parameter order, so when several slugs are null the first one is the
        // one reported.
        Intrinsics.checkParameterIsNotNull(classSlug, "classSlug");
        Intrinsics.checkParameterIsNotNull(subjectSlug, "subjectSlug");
        Intrinsics.checkParameterIsNotNull(chapterSlug, "chapterSlug");
        // The Single is passed back as it is, with no scheduler, retry or mapping added here.
        Single<QuestionSetResponse> questionSetResponse = questionSetsApiService.getQuestionSetsRx(classSlug, subjectSlug, chapterSlug);
        Intrinsics.checkExpressionValueIsNotNull(questionSetResponse, "questionSetsApiService.g\u2026subjectSlug, chapterSlug)");
        return questionSetResponse;
    }

}
