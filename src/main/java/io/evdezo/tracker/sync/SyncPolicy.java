/*
 * Decides when a group may sync and whether its batch is full.
 */
package io.evdezo.tracker.sync;

public interface SyncPolicy {
	public boolean isEligible(Group group);
	
	public boolean isBatchFull(Group group);
}
