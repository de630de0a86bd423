/*
 * Callback a Group passes with a batch; it resets the group after a failed send.
 */
package io.evdezo.tracker.sync;

public interface FailureCallback {
	public void onFailure();
}
