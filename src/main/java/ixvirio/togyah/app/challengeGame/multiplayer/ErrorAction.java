/*
 * Three plain constants, BLOCKER, IGNORE and RETRY, with no fields or behaviour.
 */
package ixvirio.togyah.app.challengeGame.multiplayer;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum ErrorAction {
    BLOCKER,
    IGNORE,
    RETRY
}
