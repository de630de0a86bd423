/*
 * Maps each SocketEvent ordinal to a case number in a table sized to all SocketEvent values.
 */
package ixvirio.togyah.app.challengeGame.games.binding;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.data.socket.SocketEvent;

@EvdezoInclude
public final class ConnectionEventSwitchMap {
    public static final int[] $SwitchMap$drarorex$library$data$events$ConnectionEvent = new int[SocketEvent.values().length];

    static {
        // Only these two get nonzero entries, 1 and 2; every other event reads 0.
        $SwitchMap$drarorex$library$data$events$ConnectionEvent[SocketEvent.EVENT_CONNECT.ordinal()] = 1;
        $SwitchMap$drarorex$library$data$events$ConnectionEvent[SocketEvent.EVENT_CONNECTING.ordinal()] = 2;
    }
}
