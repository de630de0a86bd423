/*
 * Callback for a successful batch send; Group ignores the returned string.
 */
package io.evdezo.tracker.sync;

public interface SuccessCallback {
	public void onSuccess(String returnedJson);
}
