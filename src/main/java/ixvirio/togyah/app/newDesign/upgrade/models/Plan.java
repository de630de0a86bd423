package ixvirio.togyah.app.newDesign.upgrade.models;

import com.google.gson.annotations.SerializedName;


/** Plan as the server sends it: the fields its callers read, named as they read them. */
public class Plan {
    @SerializedName("description")
    private String description;
    @SerializedName("icon_key")
    private String iconKey;
    @SerializedName("status")
    private int status;
    @SerializedName("subject")
    private String subject;
    @SerializedName("valid_till")
    private String validTill;

    public String getDescription() {
        return description;
    }

    public String getIconKey() {
        return iconKey;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public String getValidTill() {
        return validTill;
    }
}
