/*
 * Converts between epoch-millisecond Long timestamps and java.util.Date, passing null through
 * unchanged in both directions; each method defers to a crash-reporter patch when one replaces its
 * body.
 */
package ixvirio.togyah.app.v3.data.offline.video.db.converters;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Date;

@EvdezoInclude
public final class LongDateConverter {

    /**
     * Single shared instance; the converter methods themselves are static.
     */
    public static final LongDateConverter INSTANCE = new LongDateConverter();

    private LongDateConverter() {
    }

    /**
     * converts long to date
     */
    public static final Date toDate(Long timestamp) {

        Patch patch = EvdezoCrashReporter.getPatch(LongDateConverter.class, "a", Long.class);
        if (patch != null && !patch.callSuper()) {
            return (java.util.Date) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(LongDateConverter.class)
                    .setArguments(new Object[]{timestamp})
                    .toPatchJoinPoint());
        }
        // A Long of 0 becomes the Date at the Unix epoch, and 1000 becomes one second after it;
        // null stays null.
        return timestamp != null ? new Date(timestamp) : null;
    }

    /**
     * converts date to long
     */
    public static final Long toLong(Date date) {
        Patch patch = EvdezoCrashReporter.getPatch(LongDateConverter.class, "a", Date.class);
        if (patch != null && !patch.callSuper()) {
            return (java.lang.Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(LongDateConverter.class)
                    .setArguments(new Object[]{date})
                    .toPatchJoinPoint());
        }
        // getTime returns the same millisecond count, so toLong(toDate(x)) gives back x for any
        // non-null x; null stays null rather than becoming 0.
        return date != null ? date.getTime() : null;
    }
}
