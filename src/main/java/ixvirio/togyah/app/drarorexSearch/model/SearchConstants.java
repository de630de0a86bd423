/*
 * Shared numeric limits for search: the minimum query length, two throttle timings, the collapsed
 * size of the all-results list and the top-search category cap.
 */
package ixvirio.togyah.app.drarorexSearch.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class SearchConstants {

    public static final int MIN_SEARCH_CHARECTERS = 3;
    public static final long AUTO_SEARCH_THROTTLE_DELAY_MS = 0;
    public static final int ALL_RESULTS_COLLAPSED_SIZE = 10;
    public static final long RESULT_CLICK_THROTTLE_SECONDS = 2;
    public static final int TOP_SEARCHES_MAX_CATEGORY_SIZE = Integer.MAX_VALUE;
}
