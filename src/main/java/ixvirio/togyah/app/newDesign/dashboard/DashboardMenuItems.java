/*
 * Supplies the dashboard's side menu entries, one method per entry, each pairing a string resource
 * with, for all but two, a drawable resource and sometimes two boolean flags. Every method first
 * asks the crash reporter for a patch keyed by its own letter. It returns the patch's result when
 * one exists and does not ask to call through, and otherwise builds the default entry. The class
 * keeps no fields, so its methods can be called in any order and by any number of callers.
 */
package ixvirio.togyah.app.newDesign.dashboard;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.dashboard.data.SideMenuItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Builds the dashboard menu entries. Every method returns a new SideMenuItem on each call, so no
 * instance is shared between callers.
 */
@EvdezoInclude
public final class DashboardMenuItems {

    /**
     * Lookups in this class pass no parameter types, so each method is told apart only by its own
     * letter, a through n in declaration order. A patch must return a SideMenuItem, or the cast
     * throws ClassCastException.
     */
    public final SideMenuItem meMenuItem() {
        // If callSuper reports true, the patch is not applied here at all and the default entry
        // below is returned, so a patch meant to replace the entry must report false.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardMenuItems.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // The patch receives this instance as target and an empty argument array, since the
            // method takes none; its return value goes straight to the caller and no default entry
            // is built.
            return (SideMenuItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Two-argument form: the me label and a true flag, with no drawable resource; friends is
        // the only other entry built this way.
        return new SideMenuItem(R.string.me, true);
    }

    public final SideMenuItem habitsMenuItem() {
        // The letter key must stay tied to this method; swapping letters between two methods would
        // send one entry's patch result to the other's callers.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardMenuItems.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (SideMenuItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Four-argument form with flags false then true, the same pair used by live classes and
        // downloads.
        return new SideMenuItem(R.string.habits_for_you, R.drawable.ic_habit_menu, false, true);
    }

    public final SideMenuItem friendsMenuItem() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardMenuItems.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (SideMenuItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Same shape as the me entry: a label and a true flag, with no drawable.
        return new SideMenuItem(R.string.friends, true);
    }

    public final SideMenuItem feedMenuItem() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardMenuItems.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (SideMenuItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Label and drawable ids only, with no flags passed; leaderboard, settings and
        // refer-and-earn use this same two-id form.
        return new SideMenuItem(R.string.activity_feed, R.drawable.ic_navdrawer_feed);
    }

    public final SideMenuItem leaderboardMenuItem() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardMenuItems.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (SideMenuItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The label reuses the chapter tab's leaderboard string rather than one of its own.
        return new SideMenuItem(R.string.chapter_tab_leaderboard, R.drawable.ic_navdrawer_leaderboard);
    }

    public final SideMenuItem notificationsMenuItem() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardMenuItems.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (SideMenuItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Notifications is the only entry whose flags are true then false.
        return new SideMenuItem(R.string.notifications, R.drawable.ic_navdrawer_notifications, true, false);
    }

    public final SideMenuItem bookmarksMenuItem() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardMenuItems.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (SideMenuItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Both flags false, as for change school, syllabus and subscription.
        return new SideMenuItem(R.string.bookmarks_tab, R.drawable.ic_bookmark_dark_grey, false, false);
    }

    public final SideMenuItem settingsMenuItem() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardMenuItems.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (SideMenuItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Two-id form like feed: the settings label and settings drawable, with no flags.
        return new SideMenuItem(R.string.settings_txt, R.drawable.ic_navdrawer_settings);
    }

    public final SideMenuItem changeSchoolMenuItem() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardMenuItems.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (SideMenuItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Takes its label from the settings group of strings, as syllabus does, with the school
        // drawable and both flags false.
        return new SideMenuItem(R.string.settings_change_school, R.drawable.ic_navdrawer_school, false, false);
    }

    public final SideMenuItem syllabusMenuItem() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardMenuItems.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (SideMenuItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Syllabus label and drawable with both flags false, matching change school.
        return new SideMenuItem(R.string.settings_my_syllabus, R.drawable.ic_navdrawer_syllabus, false, false);
    }

    public final SideMenuItem subscriptionMenuItem() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardMenuItems.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            return (SideMenuItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Subscription label and drawable with both flags false, the last of the four entries that
        // use that pair.
        return new SideMenuItem(R.string.my_subscription, R.drawable.ic_navdrawer_subscription, false, false);
    }

    public final SideMenuItem referAndEarnMenuItem() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardMenuItems.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            return (SideMenuItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Two-id form with the invite drawable as icon and no flags.
        return new SideMenuItem(R.string.refer_and_earn, R.drawable.ic_invite_icon);
    }

    public final SideMenuItem liveClassesMenuItem() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardMenuItems.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            return (SideMenuItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Live classes label and drawable with flags false then true, like habits.
        return new SideMenuItem(R.string.live_classes, R.drawable.ic_live_class_nav, false, true);
    }

    public final SideMenuItem downloadsMenuItem() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardMenuItems.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            return (SideMenuItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Downloads is the third entry with flags false then true, alongside habits and live
        // classes.
        return new SideMenuItem(R.string.my_downloads, R.drawable.ic_my_downloads, false, true);
    }
}
