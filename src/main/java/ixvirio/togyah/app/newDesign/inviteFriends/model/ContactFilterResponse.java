package ixvirio.togyah.app.newDesign.inviteFriends.model;

import com.google.gson.annotations.SerializedName;
import ixvirio.togyah.app.newDesign.inviteFriends.models.ContactFilterData;


/** ContactFilterResponse as the server sends it: the fields its callers read, named as they read them. */
public class ContactFilterResponse {
    @SerializedName("data")
    private ContactFilterData data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;

    public ContactFilterData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
