package ixvirio.togyah.app.newDesign.school.presenter;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import org.json.JSONObject;

import drarorex.library.data.network.ApiCallback;

/**
 * Simple callback acting as a black hole for server response - We won't handle any callbacks here.
 */
@EvdezoInclude
public final class SendLocationCallback extends ApiCallback {
    /**
     * Package-private, so only presenters in this package create it.
     */
    SendLocationCallback() {}

    /**
     * Errors are dropped on purpose, with nothing logged or retried.
     */
    @Override
    protected void onError(final String message) {
    }
    @Override
    protected void onSuccess(final JSONObject jsonObject) {
    }
}
