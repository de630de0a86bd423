/*
 * Extracts the result list from a text-search Location response for the Rx chain. It matches the
 * nearby extractor.
 */
package drarorex.library.app.school.presenter;

import io.reactivex.functions.Function;

import java.util.List;

import drarorex.library.onboarding.models.Location;
import drarorex.library.onboarding.models.LocationResults;

final class TextSearchResultsExtractor<T, R> implements Function<T, R> {
    public static final TextSearchResultsExtractor INSTANCE = new TextSearchResultsExtractor();

    @Override
    public R apply(T p1) {
        // Any input that is not a Location throws ClassCastException here.
        return (R) this.extractResults((Location) p1);
    }

    public final List<LocationResults> extractResults(Location result) {
        return result.getResults();
    }
}
