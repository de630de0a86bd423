/*
 * Orders Exam objects by ascending integer id via compareValues; SyllabusMapper uses it to sort
 * exams before display. Each argument is cast to Exam, and null elements fail the not-null check.
 */
package drarorex.library.domain.interactor.syllabus.mapper;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

import drarorex.library.onboarding.models.Exam;

public final class ExamIdComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        Exam firstExam = (Exam) first;
        Intrinsics.checkExpressionValueIsNotNull((Object) firstExam, "it");
        Comparable firstId = Integer.valueOf(firstExam.getId());
        Exam secondExam = (Exam) second;
        Intrinsics.checkExpressionValueIsNotNull((Object) secondExam, "it");
        return ComparisonsKt.compareValues(firstId, (Comparable) Integer.valueOf(secondExam.getId()));
    }
}
