package ixvirio.togyah.app.newDesign.inviteFriends.models;

import com.google.gson.annotations.SerializedName;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;
import java.util.Map;

import java.util.List;

/** ContactFilterData as the server sends it: the fields its callers read, named as they read them. */
public class ContactFilterData {
    @SerializedName("contacts")
    private Map<String, List<ContactDto>> contacts;

    public Map<String, List<ContactDto>> getContacts() {
        return contacts;
    }
}
