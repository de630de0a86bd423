package ixvirio.togyah.app.v3.domain.dashboard.model;

import java.util.List;

import drarorex.library.onboarding.models.Header;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import ixvirio.togyah.app.v3.data.remote.response.Subject;
import ixvirio.togyah.app.v3.domain.home.model.SearchConfig;

/**
 * The dashboard's subjects and the settings that come with them, mapped from the subjects
 * response.
 */
@EvdezoInclude
public final class DashboardSubjects {
    private final List<Subject> subjects;
    private final SearchConfig searchConfig;
    private final boolean showChapterV3;
    private final Header header;
    private final Integer offlineVideoExpiryDuration;
    private final boolean showExtendTrial;
    private final SchoolReminder schoolReminder;

    public DashboardSubjects(List<Subject> subjects, SearchConfig searchConfig, boolean showChapterV3, Header header,
                             Integer offlineVideoExpiryDuration, boolean showExtendTrial, SchoolReminder schoolReminder) {
        this.subjects = subjects;
        this.searchConfig = searchConfig;
        this.showChapterV3 = showChapterV3;
        this.header = header;
        this.offlineVideoExpiryDuration = offlineVideoExpiryDuration;
        this.showExtendTrial = showExtendTrial;
        this.schoolReminder = schoolReminder;
    }

    public final List<Subject> getSubjects() {
        return this.subjects;
    }

    public final SearchConfig getSearchConfig() {
        return this.searchConfig;
    }

    public final Integer getOfflineVideoExpiryDuration() {
        return this.offlineVideoExpiryDuration;
    }

    public final SchoolReminder getSchoolReminder() {
        return this.schoolReminder;
    }
}
