/*
 * Holds one person from a friend search result as Gson parses it. followed is the only field that
 * can change, and setFollowed changes only this local copy.
 */
package ixvirio.togyah.app.newDesign.searchFriend.model;

import com.google.gson.annotations.SerializedName;


/** Friend as the server sends it: the fields its callers read, named as they read them. */
public class Friend {
    /**
     * The id arrives as a string, not a number.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("subtext")
    private String subtext;
    @SerializedName("followed")
    private boolean followed;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getSubtext() {
        return subtext;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }
}
