/*
 * Builds four lookup tables, filled once at class initialization, that turn the ordinal of a
 * ChoiceOption, PlayerState or GameResult constant into a case number from 1 upward for switch
 * statements. ChoiceOption gets two separately allocated tables with identical contents, so a
 * switch using either sees OPTION_ONE as 1 and OPTION_TWO as 2. Unlisted constants keep 0 and fall
 * to a switch's default branch.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.enummaps;

import ixvirio.togyah.app.challengeGame.multiplayer.GameResult;
import ixvirio.togyah.app.challengeGame.multiplayer.ChoiceOption;
import ixvirio.togyah.app.challengeGame.multiplayer.PlayerState;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

// Ordinal-to-case tables used by switches over the multiplayer enums.
@EvdezoInclude
public final class GameEnumSwitchMaps {
    public static final int[] $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$OptionChoice = new int[ChoiceOption.values().length];
    /**
     * Named PlayerStatus but sized and indexed by PlayerState ordinals; the array is assigned in
     * the static block.
     */
    public static final int[] $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$PlayerStatus;
    public static final int[] $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$OptionChoice$;
    public static final int[] $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GameResult;

    static {
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$OptionChoice[ChoiceOption.OPTION_ONE.ordinal()] = 1;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$OptionChoice[ChoiceOption.OPTION_TWO.ordinal()] = 2;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$PlayerStatus = new int[PlayerState.values().length];
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$PlayerStatus[PlayerState.READING.ordinal()] = 1;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$PlayerStatus[PlayerState.ANSWERED.ordinal()] = 2;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$PlayerStatus[PlayerState.DISCONNECTED.ordinal()] = 3;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$PlayerStatus[PlayerState.QUIT.ordinal()] = 4;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$OptionChoice$ = new int[ChoiceOption.values().length];
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$OptionChoice$[ChoiceOption.OPTION_ONE.ordinal()] = 1;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$OptionChoice$[ChoiceOption.OPTION_TWO.ordinal()] = 2;
        // Case numbers follow this listing order, so REMOVED is 1 and WON is 4 whatever their
        // positions in GameResult.
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GameResult = new int[GameResult.values().length];
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GameResult[GameResult.REMOVED.ordinal()] = 1;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GameResult[GameResult.LOSS.ordinal()] = 2;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GameResult[GameResult.DISCONNECTED.ordinal()] = 3;
        $SwitchMap$ixvirio$togyah$app$challengeGame$multiplayer$GameResult[GameResult.WON.ordinal()] = 4;
    }
}
