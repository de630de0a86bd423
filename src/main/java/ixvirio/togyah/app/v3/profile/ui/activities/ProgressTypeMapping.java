/*
 * Maps each ProfileTab constant's ordinal to a fixed number: PROGRESS to 1 and ACHIEVEMENT to 2.
 * The array has one slot per constant, and any constant not set here maps to 0.
 */
package ixvirio.togyah.app.v3.profile.ui.activities;

import ixvirio.togyah.app.v3.profile.models.ProfileTab;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class ProgressTypeMapping {
    public static final int[] $SwitchMap$ixvirio$togyah$app$v3$profile$models$ProfileSectionType = new int[ProfileTab.values().length];

    static {
        $SwitchMap$ixvirio$togyah$app$v3$profile$models$ProfileSectionType[ProfileTab.PROGRESS.ordinal()] = 1;
        $SwitchMap$ixvirio$togyah$app$v3$profile$models$ProfileSectionType[ProfileTab.ACHIEVEMENT.ordinal()] = 2;
    }
}
