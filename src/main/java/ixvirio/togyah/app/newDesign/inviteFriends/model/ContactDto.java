/*
 * Holds one contact as Gson parses it from the lists inside ContactFilterData's contacts map. It
 * has no setters, so its values come only from parsing. A key missing from the JSON leaves its
 * field at the Java default: null for strings, 0 for ints and false for booleans.
 */
package ixvirio.togyah.app.newDesign.inviteFriends.model;

import com.google.gson.annotations.SerializedName;


/** ContactDto as the server sends it: the fields its callers read, named as they read them. */
public class ContactDto {
    @SerializedName("grade")
    private String grade;
    /**
     * A primitive int, so a missing "id" reads as 0.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("school")
    private String school;
    /**
     * Parsed from its own key, separately from id. It is also primitive, so a missing "user_id"
     * reads as 0.
     */
    @SerializedName("user_id")
    private int userId;
    /**
     * This and every boolean flag below read false when their key is absent, so an unknown state
     * looks the same as "no".
     */
    @SerializedName("app_user")
    private boolean appUser;
    @SerializedName("attempted")
    private boolean attempted;
    @SerializedName("follow_user")
    private boolean followUser;
    @SerializedName("following")
    private boolean following;
    @SerializedName("in_classroom")
    private boolean inClassroom;
    @SerializedName("invited")
    private boolean invited;
    @SerializedName("registered")
    private boolean registered;
    @SerializedName("same_syllabus")
    private boolean sameSyllabus;

    public String getGrade() {
        return grade;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getSchool() {
        return school;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isAppUser() {
        return appUser;
    }

    public boolean isAttempted() {
        return attempted;
    }

    public boolean isFollowUser() {
        return followUser;
    }

    public boolean isFollowing() {
        return following;
    }

    public boolean isInClassroom() {
        return inClassroom;
    }

    public boolean isInvited() {
        return invited;
    }

    public boolean isRegistered() {
        return registered;
    }

    public boolean isSameSyllabus() {
        return sameSyllabus;
    }
}
