/*
 * Maps each SideNavItemType constant's ordinal to a fixed case number from 1 to 11. The array is
 * filled once, in a static initializer, when the class is first loaded. Code that switches over a
 * SideNavItemType can read this array at value.ordinal() and branch on the small integer instead
 * of on the constant.
 */
package ixvirio.togyah.app.v3.dashboard.ui.activity;

import ixvirio.togyah.app.v3.dashboard.model.SideNavItemType;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class NavSectionSwitchMap {
    // Case index of each NavSection, used by switch statements over it.
    public static final int[] $SwitchMap$ixvirio$togyah$app$v3$dashboard$model$NavSection = new int[SideNavItemType.values().length];

    static {
        // The array is sized by SideNavItemType.values().length, so each ordinal is a valid index.
        // Any constant not assigned below keeps Java's default 0, which matches none of cases 1 to
        // 11; for example, FOR_YOU's slot reads 1 and MY_SYLLABUS's reads 11.
        $SwitchMap$ixvirio$togyah$app$v3$dashboard$model$NavSection[SideNavItemType.FOR_YOU.ordinal()] = 1;
        $SwitchMap$ixvirio$togyah$app$v3$dashboard$model$NavSection[SideNavItemType.LIVE_CLASSES.ordinal()] = 2;
        $SwitchMap$ixvirio$togyah$app$v3$dashboard$model$NavSection[SideNavItemType.MY_BOOKMARKS.ordinal()] = 3;
        $SwitchMap$ixvirio$togyah$app$v3$dashboard$model$NavSection[SideNavItemType.MY_DOWNLOADS.ordinal()] = 4;
        $SwitchMap$ixvirio$togyah$app$v3$dashboard$model$NavSection[SideNavItemType.NOTIFICATIONS.ordinal()] = 5;
        $SwitchMap$ixvirio$togyah$app$v3$dashboard$model$NavSection[SideNavItemType.INVITE_AND_EARN.ordinal()] = 6;
        $SwitchMap$ixvirio$togyah$app$v3$dashboard$model$NavSection[SideNavItemType.MY_SUBSCRIPTION.ordinal()] = 7;
        $SwitchMap$ixvirio$togyah$app$v3$dashboard$model$NavSection[SideNavItemType.MY_SCHOOL.ordinal()] = 8;
        $SwitchMap$ixvirio$togyah$app$v3$dashboard$model$NavSection[SideNavItemType.SETTINGS.ordinal()] = 9;
        $SwitchMap$ixvirio$togyah$app$v3$dashboard$model$NavSection[SideNavItemType.LEADERBOARD.ordinal()] = 10;
        $SwitchMap$ixvirio$togyah$app$v3$dashboard$model$NavSection[SideNavItemType.MY_SYLLABUS.ordinal()] = 11;
    }
}
