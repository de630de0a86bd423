/*
 * Gson wrapper exposing the CountryCodeList parsed from the reply's "data" key.
 */
package drarorex.library.auth.models;

import com.google.gson.annotations.SerializedName;

public class CountryCodeListResponse {

    @SerializedName("data")
    private CountryCodeList data;


    public CountryCodeList getData() { return data; }

}
