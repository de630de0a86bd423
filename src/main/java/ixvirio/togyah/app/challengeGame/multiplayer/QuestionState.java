/*
 * Four plain constants for a question's state, with no fields or serialized names.
 */
package ixvirio.togyah.app.challengeGame.multiplayer;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum QuestionState {
    READING,
    ANSWERED,
    COMPLETED,
    TIMEUP
}
