package ixvirio.togyah.app.challengeGame.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * New constants belong at the end, because reordering changes ordinal() values.
 */
@EvdezoInclude
public enum Audience
{
  BOTH,
  OPPONENT,
  SELF,
  NONE;
}
