/*
 * A Gson target whose "data" JSON member fills the profile settings.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

public class ProfileData {
  @SerializedName("data")
  private ProfileSettings profileSettings;

  public ProfileSettings getProfileSettings() {
    return profileSettings;
  }
}
