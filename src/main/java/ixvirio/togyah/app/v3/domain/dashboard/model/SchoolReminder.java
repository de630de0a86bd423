package ixvirio.togyah.app.v3.domain.dashboard.model;

import java.util.ArrayList;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * The school reminder settings of the dashboard: whether it shows, the top schools offered, and how
 * long it waits between reminders.
 */
@EvdezoInclude
public final class SchoolReminder {
    private final boolean showSchoolReminder;
    private final ArrayList<String> topSchools;
    private final int schoolReminderDuration;

    public SchoolReminder(boolean showSchoolReminder, ArrayList<String> topSchools, int schoolReminderDuration) {
        this.showSchoolReminder = showSchoolReminder;
        this.topSchools = topSchools;
        this.schoolReminderDuration = schoolReminderDuration;
    }

    public final boolean isShowSchoolReminder() {
        return this.showSchoolReminder;
    }

    public final ArrayList<String> getTopSchools() {
        return this.topSchools;
    }

    public final int getSchoolReminderDuration() {
        return this.schoolReminderDuration;
    }
}
