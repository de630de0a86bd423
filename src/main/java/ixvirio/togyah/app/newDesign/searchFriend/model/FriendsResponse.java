package ixvirio.togyah.app.newDesign.searchFriend.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;


/** FriendsResponse as the server sends it: the fields its callers read, named as they read them. */
public class FriendsResponse {
    @SerializedName("friends")
    private List<Friend> friends;
    @SerializedName("message")
    private String message;

    public List<Friend> getFriends() {
        return friends;
    }

    public String getMessage() {
        return message;
    }
}
