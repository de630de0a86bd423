/*
 * Carries an auth token and a string-to-string parameter map for a request, plus a changeable
 * request type, and inherits title, subtitle, description and value from the model chain above it.
 */
package drarorex.library.domain.interactor.onboarding.models;

import java.util.Map;

public final class AuthParamsRequest extends TitledModel {
    private String authToken;
    private Map<String, String> params;

    public final String getAuthToken() {
        return this.authToken;
    }

    public final Map<String, String> getParams() {
        return this.params;
    }

    private String requestType;

    /**
     * What the request is for, such as "signup"; sent as the event.
     */
    public final String getRequestType() {
        return this.requestType;
    }

    public final void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * Only the token and the map are set here. requestType stays null until setRequestType is
     * called, and the inherited title, subtitle and description start as empty strings.
     */
    public AuthParamsRequest(String authToken, Map<String, String> params) {
        super();
        this.authToken = authToken;
        this.params = params;
    }
}
