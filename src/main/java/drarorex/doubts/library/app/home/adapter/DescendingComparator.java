/*
 * Sorts LiveSessionModel items newest first by comparing b's unix time to a's. compareValues ranks
 * null below any value, so null times sort last. Elements of any other type throw
 * ClassCastException.
 */
package drarorex.doubts.library.app.home.adapter;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import drarorex.doubts.library.domain.home.models.LiveSessionModel;

public final class DescendingComparator<T> implements Comparator<T> {
    @Override
    public final int compare( T a, T b) {
        return ComparisonsKt.compareValues((Comparable)((LiveSessionModel)b).getUnixTime(), (Comparable)((LiveSessionModel)a).getUnixTime());
    }
}
