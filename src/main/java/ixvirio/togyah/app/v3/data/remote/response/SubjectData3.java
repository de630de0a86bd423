/*
 * Carries the fields Gson fills by reflection from the subjects response data block, each key
 * mapped by its annotation to one field with a matching read-only getter. No constructor is
 * declared, so a missing key leaves a primitive at false or 0 and a reference field at null, and
 * callers cannot tell an absent flag from a false one.
 */
package ixvirio.togyah.app.v3.data.remote.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.domain.interactor.school.TopSchoolModel;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import ixvirio.togyah.app.v3.data.model.subject.SubjectData2;

/**
 * The data block of the subjects response: the subjects, the search settings, the chapter screen
 * version, the offline video expiry, the extend-trial flag and the school reminder settings.
 */
@EvdezoInclude
public final class SubjectData3 {
    @SerializedName("subjects")
    private List<SubjectData2> subjects;
    @SerializedName("search_enabled")
    private boolean searchEnabled;
    @SerializedName("search_experiment_list")
    private List<String> searchExperimentList;
    @SerializedName("show_chapter_v3")
    private boolean showChapterV3;
    /**
     * Stays 0 when the key is absent, as does school_reminder_duration below.
     */
    @SerializedName("offline_video_expiry_duration")
    private int offlineVideoExpiryDuration;
    @SerializedName("show_extend_trial")
    private boolean showExtendTrial;
    @SerializedName("show_school_reminder")
    private boolean showSchoolReminder;
    @SerializedName("top_schools")
    private ArrayList<TopSchoolModel> topSchools;
    @SerializedName("school_reminder_duration")
    private int schoolReminderDuration;

    /**
     * Kept as a raw Gson tree, so its keys are not checked at parse time and each reader must look
     * them up and handle absent ones itself.
     */
    @SerializedName("session_config")
    private com.google.gson.JsonObject sessionConfig;

    /**
     * Boxed, unlike the other numbers, so an absent key gives null and unboxing it would throw.
     */
    @SerializedName("session_count")
    private Integer sessionCount;

    @SerializedName("is_pro_user")
    private boolean proUser;

    @SerializedName("has_active_subscription")
    private boolean hasActiveSubscription;

    /**
     * Returns the stored list itself, so a caller who changes it changes this object's list too;
     * the same holds for the other list getters.
     */
    public final List<SubjectData2> getSubjects() {
        return this.subjects;
    }

    public final boolean isSearchEnabled() {
        return this.searchEnabled;
    }

    public final List<String> getSearchExperimentList() {
        return this.searchExperimentList;
    }

    public final boolean isShowChapterV3() {
        return this.showChapterV3;
    }

    public final int getOfflineVideoExpiryDuration() {
        return this.offlineVideoExpiryDuration;
    }

    public final boolean isShowExtendTrial() {
        return this.showExtendTrial;
    }

    public final boolean isShowSchoolReminder() {
        return this.showSchoolReminder;
    }

    public final ArrayList<TopSchoolModel> getTopSchools() {
        return this.topSchools;
    }

    public final int getSchoolReminderDuration() {
        return this.schoolReminderDuration;
    }

    public final com.google.gson.JsonObject getSessionConfig() {
        return this.sessionConfig;
    }

    public final Integer getSessionCount() {
        return this.sessionCount;
    }

    public final boolean isProUser() {
        return this.proUser;
    }

    public final boolean hasActiveSubscription() {
        return this.hasActiveSubscription;
    }
}
