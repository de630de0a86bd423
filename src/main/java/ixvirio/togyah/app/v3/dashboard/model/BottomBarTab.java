/*
 * Five bottom-bar tabs, stored as the tag of each BottomBarMenuItem.
 */
package ixvirio.togyah.app.v3.dashboard.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum BottomBarTab {
    LEARN,
    DOUBTS,
    GAMES,
    TESTS,
    ME;
}
