/*
 * Three request kinds that DashboardRequestStatus pairs with a LoadState.
 */
package ixvirio.togyah.app.v3.dashboard.viewmodel;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum DashboardRequestType {
    HOME, LIVE_CHALLENGES, MULTI_PLAYER_GAMES
}
