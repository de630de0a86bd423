package ixvirio.togyah.app.v3.questionBank.mapper;

import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionState;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Ordinal lookup table used when switching over {@link QuestionState}.
 */
@EvdezoInclude
public final class QuestionStatusSwitchMap {
    /**
     * Indexed by QuestionState ordinal; a status not set below keeps 0, which matches no case
     * label.
     */
    public static final int[] $SwitchMap$ixvirio$togyah$app$v3$domain$questionBank$model$QuestionStatus = new int[QuestionState.values().length];

    static {
        // Labels run 1 to 5 and ordinals are read at class load, so enum reordering keeps the
        // mapping right.
        $SwitchMap$ixvirio$togyah$app$v3$domain$questionBank$model$QuestionStatus[QuestionState.UNANSWERED.ordinal()] = 1;
        $SwitchMap$ixvirio$togyah$app$v3$domain$questionBank$model$QuestionStatus[QuestionState.VIEW_SOLUTION.ordinal()] = 2;
        $SwitchMap$ixvirio$togyah$app$v3$domain$questionBank$model$QuestionStatus[QuestionState.SKIP.ordinal()] = 3;
        $SwitchMap$ixvirio$togyah$app$v3$domain$questionBank$model$QuestionStatus[QuestionState.ANSWERED.ordinal()] = 4;
        $SwitchMap$ixvirio$togyah$app$v3$domain$questionBank$model$QuestionStatus[QuestionState.SUBMITTED.ordinal()] = 5;
    }
}
