/*
 * Carries a profile reply as Gson parses it: the user's course and account, up to three
 * UserProfile objects under different keys (data, profile, user_profile), and two separate status
 * numbers. A key that a reply leaves out makes the matching field null, or 0 for the status
 * numbers.
 */
package ixvirio.togyah.app.newDesign.profile.models;

import drarorex.library.onboarding.models.User;
import drarorex.library.onboarding.models.Course;
import com.google.gson.annotations.SerializedName;


/** ProfileResponse as the server sends it: the fields its callers read, named as they read them. */
public class ProfileResponse {
    @SerializedName("course")
    private Course course;
    @SerializedName("data")
    private UserProfile data;
    @SerializedName("profile")
    private UserProfile profile;
    /**
     * status and statusCode are separate keys, and neither is derived from the other.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("user")
    private User user;
    @SerializedName("user_profile")
    private UserProfile userProfile;

    public Course getCourse() {
        return course;
    }

    public UserProfile getData() {
        return data;
    }

    public UserProfile getProfile() {
        return profile;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public User getUser() {
        return user;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }
}
