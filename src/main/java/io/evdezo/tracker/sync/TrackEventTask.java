/*
 * Runnable that records one app event through TrackerManager, and only when that event name and
 * key are enabled. A null property map becomes an empty one first.
 */
package io.evdezo.tracker.sync;

import io.evdezo.tracker.TrackerManager;

import java.util.HashMap;

public class TrackEventTask implements Runnable {
	private String eventName;

	private String eventKey;

	private double value;

	private HashMap properties;

	public TrackEventTask(String eventName, String eventKey, double value, HashMap properties) {
		this.eventName = eventName;
		this.eventKey = eventKey;
		this.value = value;
		this.properties = properties;
	}

	@Override
	public void run() {
		// Checked when the task runs, not when it is created.
		if (TrackerManager.isEventEnabled(eventName, eventKey)) {

			if (properties == null) {
				properties = new HashMap();
			}

			TrackerManager.getInstance().trackAppEvent(eventName, eventKey, value, properties);
		}
	}
}
