/*
 * Compares two elements by sequence number so that DataSource can sort a chapter's revise list in
 * ascending order; although the type is generic, both elements must be ReviseItem instances. As in
 * DataSource, a patch found through EvdezoCrashReporter, converted to an int, replaces the
 * comparison when one applies.
 */
package ixvirio.togyah.app.v3.data.mapping;

import ixvirio.togyah.app.v3.domain.chapterdata.ReviseItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Comparator;

/**
 * Orders revise items by their sequence number.
 */
@EvdezoInclude
public final class ReviseItemComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        Object localt = t;
        Object localt1 = t1;
        Patch localpatch = EvdezoCrashReporter.getPatch(ReviseItemComparator.class, "compare", Object.class, Object.class);
        if (localpatch != null && !localpatch.callSuper())
        {
            return Conversions.intValue(localpatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(localpatch.getClassForPatch())
                    .setMethod(localpatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{localt, localt1})
                    .toPatchJoinPoint()));
        }

        // The casts throw ClassCastException for any element that is not a ReviseItem. Comparing
        // sequence 3 with 5 gives a negative result, so 3 sorts first, and equal sequences give
        // zero.
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((ReviseItem) t).getSequenceNumber()),
                Integer.valueOf(((ReviseItem) t1).getSequenceNumber()));
    }
}
