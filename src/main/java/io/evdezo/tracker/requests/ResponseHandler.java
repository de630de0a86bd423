/*
 * Turns an HTTP reply into exactly one callback: onSuccess with the raw response text when its
 * JSON "is_error" flag reads false, onFailure otherwise; either callback may be null and is then
 * skipped.
 */
package io.evdezo.tracker.requests;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.callbacks.EventCallback;
import io.evdezo.pebbletracesdk.callbacks.HttpResponse;
import io.evdezo.tracker.sync.FailureCallback;
import io.evdezo.tracker.sync.SuccessCallback;

public class ResponseHandler implements EventCallback {
    private SuccessCallback successCallback;
    private FailureCallback errorCallback;

    public ResponseHandler(SuccessCallback success, FailureCallback error) {
        successCallback = success;
        errorCallback = error;
    }

    // A missing or unparseable response counts as an error.
    @Override
    public void handle(HttpResponse httpResponse, String response) {
        // Starts true so a null response goes straight to the failure path.
        boolean errorOccurred = true;
        if (response != null) {
            try {
                errorOccurred = (new EvdezoJsonObject(response)).optBoolean("is_error");
            } catch (Exception e) {
                errorOccurred = true;
            }
        }

        if (errorOccurred) {
            if (errorCallback != null) {
                // The failure callback gets no details of what went wrong.
                errorCallback.onFailure();
            }
        } else {
            if (successCallback != null) {
                successCallback.onSuccess(response);
            }
        }
    }
}
