/*
 * Default sync rule: a group that is idle may sync once 120 seconds have passed since its last
 * sync and it holds an item, or as soon as it holds 15 items.
 */
package io.evdezo.tracker.sync;

import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;

public class DefaultSyncPolicy implements SyncPolicy {

	private final int minCount = 15;
	private final int fallbackMinCount = 15;
	private final int intervalSeconds = 120;

	public DefaultSyncPolicy() {
	}

	/**
	 * Every group gets the same threshold of 15.
	 */
	public int getMinCount(Group group) {
		return fallbackMinCount;
	}

	public long getIntervalSeconds(Group group) {
		return intervalSeconds;
	}

	@Override
	public boolean isEligible(Group group) {
		boolean result = false;

		String reason = "";

		// Any non-zero state means a batch is in flight, so the group is never eligible then.
		if (group.getSyncState() != 0) {
			reason = "Group not synced";
		} else {
			long delta = System.currentTimeMillis() - group.getLastSyncTime();
			// Example: 3 items, last sync 130 s ago gives 130000 > 120000, so eligible; 3 items 60
			// s ago fails here and also fails the count test below.
			if (delta > getIntervalSeconds(group) * 1000L && group.getItemCount() > 0) {
				result = true;
			}

			if (!result) {
				if (group.getItemCount() >= getMinCount(group)) {
					result = true;
				}
			}
		}

		Logger.debug("DefaultSyncPolicy", "isEligible : " + result + " : " + reason, LogLevel.all);

		return result;
	}

	@Override
	public boolean isBatchFull(Group group) {
		return group.getItemCount() >= getMinCount(group);
	}
}
