/*
 * Holds one int per TestSeriesType constant, indexed by ordinal. The static block sets CUSTOM_TEST
 * to 1, so every other constant reads the array's default of 0.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class ExamTypeSwitchMap {
    // Maps TestSeriesType ordinals to switch case labels.
    public static final int[] $SwitchMap$ixvirio$togyah$app$v3$data$offline$local$db$model$TestSeriesType = new int[TestSeriesType.values().length];

    static {
        $SwitchMap$ixvirio$togyah$app$v3$data$offline$local$db$model$TestSeriesType[TestSeriesType.CUSTOM_TEST.ordinal()] = 1;
    }
}
