/*
 * Holds JSON data that Gson maps onto it, with each field bound to its key by @SerializedName and
 * marked @Expose. The fields cover whether onboarding is required, the user's saved
 * SelectedValues, app version data and attribution details such as medium, source and campaign.
 * Plain getters and setters give access to every field.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import drarorex.library.domain.interactor.onboarding.models.PlatformData;

public class SplashData {

    /**
     * Starts as true, and because the class has an implicit no-argument constructor for Gson to
     * use, it stays true when the key is missing.
     */
    @SerializedName("is_latest_onboarding")
    @Expose
    private Boolean isLatestOnboarding = true;
    @SerializedName("doc_status")
    @Expose
    private String docStatus;

    /**
     * Primitive, so a missing key reads as false; the same holds for the other primitive flags.
     */
    @SerializedName("onboarding_required")
    @Expose
    private boolean onboardingRequired;

    @SerializedName("stream_slug_sorting_order")
    @Expose
    private List<String> streamSlugSortingOrder = null;

    @SerializedName("medium")
    @Expose
    private String medium;
    /**
     * Typed Object, so Gson fills it with whatever JSON shape arrives, such as a map, list, string
     * or number, and callers must check the type before using it; keywords works the same way.
     */
    @SerializedName("campaign")
    @Expose
    private Object campaign;
    /**
     * Gson builds this nested object through SelectedValues' no-argument constructor, so its
     * single ids keep -1 when absent from the JSON.
     */
    @SerializedName("selected_values")
    @Expose
    private SelectedValues selectedValues;
    @SerializedName("is_syllabus_migrated")
    @Expose
    private boolean isSyllabusMigrated;
    @SerializedName("show_download_doc_link")
    @Expose
    private boolean showDownloadDocLink;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("callback_num")
    @Expose
    private String callbackNum;
    @SerializedName("keywords")
    @Expose
    private Object keywords;
    @SerializedName("app_version")
    @Expose
    private PlatformData appVersion;

    public boolean isOnboardingRequired() {
        return onboardingRequired;
    }

    public void setOnboardingRequired(boolean onboardingRequired) {
        this.onboardingRequired = onboardingRequired;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public Object getCampaign() {
        return campaign;
    }

    public void setCampaign(Object campaign) {
        this.campaign = campaign;
    }

    public SelectedValues getSelectedValues() {
        return selectedValues;
    }

    public void setSelectedValues(SelectedValues selectedValues) {
        this.selectedValues = selectedValues;
    }

    public boolean isIsSyllabusMigrated() {
        return isSyllabusMigrated;
    }

    public void setIsSyllabusMigrated(boolean isSyllabusMigrated) {
        this.isSyllabusMigrated = isSyllabusMigrated;
    }

    public boolean isShowDownloadDocLink() {
        return showDownloadDocLink;
    }

    public void setShowDownloadDocLink(boolean showDownloadDocLink) {
        this.showDownloadDocLink = showDownloadDocLink;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCallbackNum() {
        return callbackNum;
    }

    public void setCallbackNum(String callbackNum) {
        this.callbackNum = callbackNum;
    }

    public Object getKeywords() {
        return keywords;
    }

    public void setKeywords(Object keywords) {
        this.keywords = keywords;
    }

    public PlatformData getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(PlatformData appVersion) {
        this.appVersion = appVersion;
    }

    public List<String> getStreamSlugSortingOrder() {
        return streamSlugSortingOrder;
    }

    public void setStreamSlugSortingOrder(List<String> streamSlugSortingOrder) {
        this.streamSlugSortingOrder = streamSlugSortingOrder;
    }

    public String getDocStatus() {
        return docStatus;
    }

    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
    }

    /**
     * Returns the boxed flag, so a caller that unboxes it must handle null.
     */
    public Boolean getLatestOnboarding() {
        return isLatestOnboarding;
    }

    public void setLatestOnboarding(Boolean latestOnboarding) {
        isLatestOnboarding = latestOnboarding;
    }
}
