/*
 * A plain enum with two constants, naming the first or second option of a choice.
 */
package ixvirio.togyah.app.challengeGame.multiplayer;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum ChoiceOption {
    OPTION_ONE,
    OPTION_TWO
}
