/*
 * Holds lookup tables that turn an enum constant's ordinal into a small positive case number, so
 * code can switch on these numbers instead of on the constants themselves. Both arrays are filled
 * once in the static initializer, and any constant not assigned there keeps the default value 0.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.utils;

import ixvirio.togyah.app.challengeGame.multiplayer.ChoiceOption;
import ixvirio.togyah.app.challengeGame.multiplayer.QuestionState;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class GameStateSwitchMaps {
  /**
   * Sized by ChoiceOption.values().length so every ordinal is a valid index; OPTION_ONE maps to 1
   * and OPTION_TWO maps to 2.
   */
  public static final int[] $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$AnswerOption =
      new int[ChoiceOption.values().length];
  public static final int[] $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionStatus;

  static {
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$AnswerOption[ChoiceOption.OPTION_ONE.ordinal()] = 1;
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$AnswerOption[ChoiceOption.OPTION_TWO.ordinal()] = 2;
    // READING, ANSWERED, COMPLETED and TIMEUP map to 1 through 4, in that order.
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionStatus = new int[QuestionState.values().length];
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionStatus[QuestionState.READING.ordinal()] = 1;
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionStatus[QuestionState.ANSWERED.ordinal()] = 2;
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionStatus[QuestionState.COMPLETED.ordinal()] = 3;
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionStatus[QuestionState.TIMEUP.ordinal()] = 4;
  }
}
