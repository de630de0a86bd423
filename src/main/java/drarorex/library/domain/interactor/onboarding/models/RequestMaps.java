/*
 * Pairs a header map with a query map for one request; both references are fixed at construction.
 */
package drarorex.library.domain.interactor.onboarding.models;

import java.util.Map;

public final class RequestMaps {
    private final Map<String, String> headerMap;
    private final Map<String, String> queryMap;

    public final Map<String, String> getHeaderMap() {
        return this.headerMap;
    }

    public final Map<String, String> getQueryMap() {
        return this.queryMap;
    }

    /**
     * Stores the maps as given without copying, so later changes made through those maps show in
     * the getters.
     */
    public RequestMaps(Map<String, String> headerMap, Map<String, String> queryMap) {
        super();
        this.headerMap = headerMap;
        this.queryMap = queryMap;
    }
}
