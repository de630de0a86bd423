/*
 * Gson-mapped answer for one onboarding step. It holds the current page, the pages already passed,
 * page metadata, the values selected so far, a school search provider, the city from the IP, and
 * campaign and session ids. Nothing here changes the object after parsing. Equality, hashing and
 * the text form cover six of the eight fields and leave out previous pages and metadata.
 */
package drarorex.library.domain.interactor.onboarding.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.onboarding.models.SelectedValues;

public final class NextPageResponse {
    @SerializedName("current_page")
    private PageResponse currentPageResponse;
    @SerializedName("selected_values")
    private SelectedValues selectedValues;
    @SerializedName("school_search_provider")
    private String schoolSearchProvider;
    /**
     * A nested object parsed with IpCityData's own keys: city, longitude and latitude.
     */
    @SerializedName("city_from_ip")
    private IpCityData ipCityData;
    /**
     * campaign_id and session_id have no getter and are read only by equals, hashCode and
     * toString.
     */
    @SerializedName("campaign_id")
    private String campaignId;
    @SerializedName("session_id")
    private String sessionId;
    /**
     * Like every field here, this stays null when the key is absent from the JSON, so callers must
     * check for null before iterating.
     */
    @SerializedName("previous_pages")
    private List<PageResponse> previousPages;
    @SerializedName("page_metadata")
    private PageMetadata pageMetadata;

    /**
     * The pages already passed, so that going back shows them without a request.
     */
    public final List<PageResponse> getPreviousPages() {
        return previousPages;
    }

    public final PageMetadata getPageMetadata() {
        return pageMetadata;
    }

    public final PageResponse getCurrentPageResponse() {
        return currentPageResponse;
    }

    public final SelectedValues getSelectedValues() {
        return selectedValues;
    }

    public final String getSchoolSearchProvider() {
        return schoolSearchProvider;
    }

    public final IpCityData getIpCityData() {
        return ipCityData;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            label47: {
                if (other instanceof NextPageResponse) {
                    NextPageResponse that = (NextPageResponse)other;
                    // Compares campaignId, sessionId, current page, selected values, provider and
                    // city, each null-safely. Two responses that differ only in previous pages or
                    // metadata are equal.
                    if (Intrinsics.areEqual(this.campaignId, that.campaignId) && Intrinsics.areEqual(this.sessionId, that.sessionId) && Intrinsics.areEqual(this.currentPageResponse, that.currentPageResponse) && Intrinsics.areEqual(this.selectedValues, that.selectedValues) && Intrinsics.areEqual(this.schoolSearchProvider, that.schoolSearchProvider) && Intrinsics.areEqual(this.ipCityData, that.ipCityData)) {
                        break label47;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same six fields in the order equals uses, multiplying by 31 between them,
        // counting null as 0 and letting int overflow wrap. Example: campaignId "a" (hash 97) with
        // every other field null gives 97*31^5 = 2777027647, which wraps to -1517939649.
        String text = this.campaignId;
        int fieldHash;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        fieldHash *= 31;
        text = this.sessionId;
        int sessionHash;
        if (text != null) {
            sessionHash = text.hashCode();
        } else {
            sessionHash = 0;
        }

        sessionHash = (fieldHash + sessionHash) * 31;
        PageResponse page = this.currentPageResponse;
        int result;
        if (page != null) {
            result = page.hashCode();
        } else {
            result = 0;
        }

        result = (sessionHash + result) * 31;
        SelectedValues values = this.selectedValues;
        if (values != null) {
            fieldHash = values.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        String provider = this.schoolSearchProvider;
        if (provider != null) {
            fieldHash = provider.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        IpCityData cityData = this.ipCityData;
        // Reset to 0 first so that a null city adds nothing.
        fieldHash = 0;
        if (cityData != null) {
            fieldHash = cityData.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints the same six fields; previous pages and metadata do not appear.
        builder.append("NextPageResponse(campaignId=");
        builder.append(this.campaignId);
        builder.append(", sessionId=");
        builder.append(this.sessionId);
        builder.append(", currentPageResponse=");
        builder.append(this.currentPageResponse);
        builder.append(", selectedValues=");
        builder.append(this.selectedValues);
        builder.append(", schoolSearchProvider=");
        builder.append(this.schoolSearchProvider);
        builder.append(", ipCityData=");
        builder.append(this.ipCityData);
        builder.append(")");
        return builder.toString();
    }
}
