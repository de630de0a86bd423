/*
 * Holds a table indexed by GoalItemType ordinal and sized to all its values, in which only ALL is
 * given case number 1.
 */
package ixvirio.togyah.app.v3.subject.ui.holder;

import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterItem;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class GoalTypeSwitchMap {
    // Maps each GoalItemType ordinal to its switch case index
    public static final int[] $SwitchMap$ixvirio$togyah$app$v3$domain$subjectdetail$model$ChapterItem$GoalItemType = new int[ChapterItem.GoalItemType.values().length];

    static {
        // Every other GoalItemType, LOADING included, keeps 0.
        $SwitchMap$ixvirio$togyah$app$v3$domain$subjectdetail$model$ChapterItem$GoalItemType[ChapterItem.GoalItemType.ALL.ordinal()] = 1;
    }
}
