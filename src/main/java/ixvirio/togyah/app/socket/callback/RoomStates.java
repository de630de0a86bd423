/*
 * Holds the two-value RoomState enum; the outer class has a private constructor and one shared
 * instance.
 */
package ixvirio.togyah.app.socket.callback;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class RoomStates {

    @EvdezoInclude
    public enum RoomState {
        ONE_PLAYER_IN_ROOM,
        BOTH_PLAYERS_JOINED
    }

    public static final RoomStates instance = new RoomStates();
    private RoomStates() {
    }
}
