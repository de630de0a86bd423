/*
 * Orders Currency objects by their ISO 4217 code string and serves as the key order of
 * CurrencyFormatter's map.
 */
package drarorex.library.utils;

import java.util.Comparator;
import java.util.Currency;

import kotlin.jvm.internal.Intrinsics;

final class CurrencyCodeComparator implements Comparator {
    public static final CurrencyCodeComparator INSTANCE = new CurrencyCodeComparator();

    @Override
    public int compare(Object first, Object second) {
        // Arguments that are not Currency instances fail here with ClassCastException;
        // compareByCode rejects nulls.
        return this.compareByCode((Currency)first, (Currency)second);
    }

    public final int compareByCode(Currency c1, Currency c2) {
        Intrinsics.checkParameterIsNotNull(c1, "c1");
        Intrinsics.checkParameterIsNotNull(c2, "c2");
        return c1.getCurrencyCode().compareTo(c2.getCurrencyCode());
    }

    CurrencyCodeComparator() {
    }
}
