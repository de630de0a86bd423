/*
 * Three possible results of a game: DRAW, WIN or LOSE, with no attached behaviour.
 */
package ixvirio.togyah.app.challengeGame.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum GameOutcome
{
    DRAW,
    WIN,
    LOSE
}
