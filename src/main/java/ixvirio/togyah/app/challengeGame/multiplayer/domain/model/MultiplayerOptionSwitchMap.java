/*
 * Builds a lookup table once, when the class loads. The table is indexed by ChoiceOption ordinal
 * and gives each handled constant its case number.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.domain.model;

import ixvirio.togyah.app.challengeGame.multiplayer.ChoiceOption;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Maps {@link MultiplayerOption} ordinals to switch case labels.
 */
@EvdezoInclude
public final class MultiplayerOptionSwitchMap {

  /* ===================================================================== */
  /* ============================== Members ============================== */
  /* ==================================================================== */

  public static final int[] $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$MultiplayerOption = new int[ChoiceOption.values().length];

  static {
    // OPTION_ONE maps to 1 and OPTION_TWO maps to 2. Any other ChoiceOption ordinal keeps the
    // array default of 0.
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$MultiplayerOption[ChoiceOption.OPTION_ONE.ordinal()] = 1;
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$MultiplayerOption[ChoiceOption.OPTION_TWO.ordinal()] = 2;
  }

}
