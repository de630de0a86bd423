/*
 * A Gson target for the "schools" and "cities" JSON members, each parsed as a list of string
 * lists.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileSettings {

  @SerializedName("schools")
  private List<List<String>> schools;

  @SerializedName("cities")
  private List<List<String>> cities;

  public List<List<String>> getSchools() {
    return schools;
  }

  public List<List<String>> getCities() {
    return cities;
  }
}
