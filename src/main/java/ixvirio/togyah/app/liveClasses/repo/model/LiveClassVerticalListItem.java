/*
 * Memberless marker type shared by the header and class row items of the vertical list.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

public interface LiveClassVerticalListItem {
}
