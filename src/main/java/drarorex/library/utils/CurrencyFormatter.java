/*
 * Looks up display symbols for currency codes. The constructor maps each currency used by an
 * available locale to one of those locales, and getCurrencySymbol renders the symbol as that
 * locale would.
 */
package drarorex.library.utils;

import java.util.Comparator;
import java.util.Currency;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CurrencyFormatter {

    public static final Companion Companion = new Companion(null);

    /**
     * Keys go through CurrencyCodeComparator, so two Currency keys with the same code form one
     * entry.
     */
    private SortedMap<Currency, Locale> currencyLocaleMap;

    public final String getCurrencySymbol(String currencyCode) {
        Intrinsics.checkParameterIsNotNull(currencyCode, "currencyCode");
        Currency currency = Currency.getInstance(currencyCode);
        // AED in any letter case returns the plain code. Other codes use the mapped locale's
        // symbol, or the default-locale symbol when nothing was mapped. Unknown codes throw from
        // Currency.getInstance.
        return StringsKt.equals(currencyCode, "AED", true) ? "AED" : (currencyLocaleMap.get(currency) != null ? currency.getSymbol(currencyLocaleMap.get(currency)) : currency.getSymbol());
    }

    public final String normalizeCurrencyCode(String currencyCode) {
        Intrinsics.checkParameterIsNotNull(currencyCode, "currencyCode");
        return currencyCode;
    }


    public CurrencyFormatter() {
        currencyLocaleMap = (SortedMap<Currency, Locale>)(new TreeMap( (Comparator)CurrencyCodeComparator.INSTANCE));
        Locale[] locales = Locale.getAvailableLocales();
        int count = locales.length;

        for(int i = 0; i < count; ++i) {
            Locale locale = locales[i];

            try {
                Currency currency = Currency.getInstance(locale);
                // When several locales share a currency, the last one in the array wins, since put
                // replaces the value.
                this.currencyLocaleMap.put(currency, locale);
            } catch (Exception e) {
                // locales without a supported currency are skipped
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
