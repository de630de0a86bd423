/*
 * Common type for items that each report an integer channel id.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

public interface LiveClassListItem {
    int getChannelId();
}
