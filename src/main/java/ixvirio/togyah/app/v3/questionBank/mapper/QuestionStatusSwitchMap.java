package ixvirio.togyah.app.v3.questionBank.mapper;

import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionStatus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Ordinal lookup table used when switching over {@link QuestionStatus}.
 */
@EvdezoInclude
public final class QuestionStatusSwitchMap {
    /**
     * Indexed by QuestionStatus ordinal; a status not set below keeps 0, which matches no case
     * label.
     */
    public static final int[] $SwitchMap$ixvirio$togyah$app$v3$domain$questionBank$model$QuestionStatus = new int[QuestionStatus.values().length];

    static {
        // Labels run 1 to 5 and ordinals are read at class load, so enum reordering keeps the
        // mapping right.
        $SwitchMap$ixvirio$togyah$app$v3$domain$questionBank$model$QuestionStatus[QuestionStatus.UNANSWERED.ordinal()] = 1;
        $SwitchMap$ixvirio$togyah$app$v3$domain$questionBank$model$QuestionStatus[QuestionStatus.VIEW_SOLUTION.ordinal()] = 2;
        $SwitchMap$ixvirio$togyah$app$v3$domain$questionBank$model$QuestionStatus[QuestionStatus.SKIP.ordinal()] = 3;
        $SwitchMap$ixvirio$togyah$app$v3$domain$questionBank$model$QuestionStatus[QuestionStatus.ANSWERED.ordinal()] = 4;
        $SwitchMap$ixvirio$togyah$app$v3$domain$questionBank$model$QuestionStatus[QuestionStatus.SUBMITTED.ordinal()] = 5;
    }
}
