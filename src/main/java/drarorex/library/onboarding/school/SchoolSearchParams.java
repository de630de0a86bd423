/*
 * Holds the seven string values of one school search: key, filter type, query, coordinates,
 * rank-by filter, ISO code and city. The constructor rejects null for each value and stores them,
 * getters read them back, and equals, hashCode and toString cover all seven in the same order.
 */
package drarorex.library.onboarding.school;

public final class SchoolSearchParams {

    /**
     * None of the fields has a setter, so each keeps the value passed to the constructor.
     */
    private String apiKey;
    private String filterType;
    private String searchQuery;
    private String strLatLong;
    private String rankByFilter;
    private String isoCode;
    private String citySelected;

    /**
     * Every parameter must be non-null, and an empty string is accepted. The parameter spelled
     * rankByFliter is stored in the field rankByFilter.
     */
    public SchoolSearchParams(String apiKey, String filterType, String searchQuery, String strLatLong, String rankByFliter, String isoCode, String citySelected) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(apiKey, "apiKey");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(filterType, "filterType");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(searchQuery, "searchQuery");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(strLatLong, "strLatLong");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(rankByFliter, "rankByFliter");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(isoCode, "isoCode");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(citySelected, "citySelected");

        this.apiKey = apiKey;
        this.filterType = filterType;
        this.searchQuery = searchQuery;
        this.strLatLong = strLatLong;
        // toString still prints this value under the label rankByFliter.
        this.rankByFilter = rankByFliter;
        this.isoCode = isoCode;
        this.citySelected = citySelected;
    }

    public final String getApiKey() {return this.apiKey;}

    public final String getFilterType() {return this.filterType;}

    public final String getSearchQuery() {return this.searchQuery;}

    public final String getStrLatLong() {return this.strLatLong;}

    public final String getRankByFilter() {return this.rankByFilter;}

    public final String getIsoCode() {return this.isoCode;}

    public final String getCitySelected() {return this.citySelected;}

    public boolean equals(Object other) {
        if (this != other) {
            // Equal only when all seven strings match pairwise, compared in field order; the
            // comparison stops at the first mismatch.
            return other instanceof SchoolSearchParams && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.apiKey, (Object)((SchoolSearchParams)other).apiKey) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.filterType, (Object)((SchoolSearchParams)other).filterType) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.searchQuery, (Object)((SchoolSearchParams)other).searchQuery) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.strLatLong, (Object)((SchoolSearchParams)other).strLatLong) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.rankByFilter, (Object)((SchoolSearchParams)other).rankByFilter) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.isoCode, (Object)((SchoolSearchParams)other).isoCode) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.citySelected, (Object)((SchoolSearchParams)other).citySelected);
        }
        return true;
    }

    public int hashCode() {
        String apiKey = this.apiKey;
        // Standard 31-multiplier chain: each step adds one field's hash to the running total and
        // multiplies by 31, and the last field is added without multiplying. For field hashes h1
        // to h7 the result is h1*31^6 + h2*31^5 + h3*31^4 + h4*31^3 + h5*31^2 + h6*31 + h7,
        // wrapping on int overflow.
        int afterApiKey = (apiKey != null ? apiKey.hashCode() : 0) * 31;
        String filterType = this.filterType;
        int afterFilterType = 31 * (afterApiKey + (filterType != null ? filterType.hashCode() : 0));
        String searchQuery = this.searchQuery;
        int afterSearchQuery = 31 * (afterFilterType + (searchQuery != null ? searchQuery.hashCode() : 0));
        String strLatLong = this.strLatLong;
        int afterStrLatLong = 31 * (afterSearchQuery + (strLatLong != null ? strLatLong.hashCode() : 0));
        String rankByFilter = this.rankByFilter;
        int afterRankByFilter = 31 * (afterStrLatLong + (rankByFilter != null ? rankByFilter.hashCode() : 0));
        String isoCode = this.isoCode;
        int afterIsoCode = 31 * (afterRankByFilter + (isoCode != null ? isoCode.hashCode() : 0));
        String citySelected = this.citySelected;
        return afterIsoCode + (citySelected != null ? citySelected.hashCode() : 0);
    }

    public String toString() {
        return "SchoolSearchParamModel(apiKey=" + this.apiKey + ", filterType=" + this.filterType + ", searchQuery=" + this.searchQuery + ", strLatLong=" + this.strLatLong + ", rankByFliter=" + this.rankByFilter + ", isoCode=" + this.isoCode + ", citySelected=" + this.citySelected + ")";
    }

}
