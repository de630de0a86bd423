/*
 * Stateless RxJava Function that TestsRepository.getAllPreviousPapers applies to every list
 * emitted by the DAO's observeAllChoices stream. It turns each ExamSummary into an Exam, one for
 * one and in the same order. apply casts its input to List and defers to a, so each of the two
 * entry points can be patched on its own.
 */
package ixvirio.togyah.app.v3.data.tests.repository;

import ixvirio.togyah.app.v3.data.offline.model.ExamSummary;
import ixvirio.togyah.app.v3.data.tests.models.Exam;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
final class PracticeExamsMapper<T, R> implements Function<T, R> {
    /**
     * A single shared instance is enough because the class has no fields and keeps no state
     * between emissions.
     */
    public static final PracticeExamsMapper INSTANCE = new PracticeExamsMapper<>();

    @Override
    public Object apply(Object value) {
        Patch patch = EvdezoCrashReporter.getPatch(PracticeExamsMapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
        }
        // A value that is not a List fails here with ClassCastException before any mapping starts.
        return a((List) value);
    }

    public final List<Exam> a(List<ExamSummary> list) {
        Patch patch = EvdezoCrashReporter.getPatch(PracticeExamsMapper.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
        }
        // A null list throws at once from the Kotlin check instead of yielding an empty result.
        Intrinsics.checkParameterIsNotNull(list, "it");
        Iterable<ExamSummary> iterable = (Iterable) list;
        // Sized up front to the input's size, because collectionSizeOrDefault returns the size of
        // any Collection and falls back to 10 only for other iterables. An empty input gives an
        // empty list.
        Collection<Exam> exams = (Collection) new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ExamSummary summary : iterable) {
            // id, isActive and testCount are boxed, and the other eight fields pass through
            // unchanged, making eleven constructor arguments in all.
            exams.add(new Exam(summary.getName(), summary.getImageUrl(), summary.getDescription(), Long.valueOf(summary.getId()), Boolean.valueOf(summary.isActive()), summary.getSlug(), summary.getCategory(),
                    summary.getPath(), Integer.valueOf(summary.getTestCount()), summary.getSeriesPath(), summary.getSeriesName()));
        }
        return (List) exams;
    }
}
