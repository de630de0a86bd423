package ixvirio.togyah.app.challengeGame.multiplayer.ui.utils;

import ixvirio.togyah.app.challengeGame.multiplayer.AnswerOption;
import ixvirio.togyah.app.challengeGame.multiplayer.QuestionStatus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Lookup tables from enum ordinal to a case number starting at 1.
 */
@EvdezoInclude
public final class GameStateSwitchMaps {
  /**
   * Sized from values(), so new constants fit; constants not assigned below stay 0, which is no
   * case number.
   */
  public static final int[] $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$AnswerOption =
      new int[AnswerOption.values().length];
  public static final int[] $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionStatus;

  static {
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$AnswerOption[AnswerOption.OPTION_ONE.ordinal()] = 1;
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$AnswerOption[AnswerOption.OPTION_TWO.ordinal()] = 2;
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionStatus = new int[QuestionStatus.values().length];
    // Indexed by ordinal, so reordering QuestionStatus constants keeps these mappings.
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionStatus[QuestionStatus.READING.ordinal()] = 1;
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionStatus[QuestionStatus.ANSWERED.ordinal()] = 2;
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionStatus[QuestionStatus.COMPLETED.ordinal()] = 3;
    $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$QuestionStatus[QuestionStatus.TIMEUP.ordinal()] = 4;
  }
}
