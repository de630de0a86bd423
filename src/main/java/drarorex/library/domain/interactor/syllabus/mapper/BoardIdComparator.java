/*
 * Orders Board objects by ascending integer id through Kotlin's compareValues; each argument is
 * cast to Board, so other element types fail with a cast error and null elements fail the not-null
 * check.
 */
package drarorex.library.domain.interactor.syllabus.mapper;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

import drarorex.library.onboarding.models.Board;

public final class BoardIdComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        Board firstBoard = (Board) first;
        Intrinsics.checkExpressionValueIsNotNull((Object) firstBoard, "it");
        Comparable firstId = Integer.valueOf(firstBoard.getId());
        Board secondBoard = (Board) second;
        Intrinsics.checkExpressionValueIsNotNull((Object) secondBoard, "it");
        return ComparisonsKt.compareValues(firstId, (Comparable) Integer.valueOf(secondBoard.getId()));
    }
}
