package ixvirio.togyah.app.newDesign.school.model;

import com.google.gson.annotations.SerializedName;
import ixvirio.togyah.app.newDesign.school.c.SchoolProfileData;


/** SchoolInfoResponse as the server sends it: the fields its callers read, named as they read them. */
public class SchoolInfoResponse {
    @SerializedName("data")
    private SchoolProfileData data;

    public SchoolProfileData getData() {
        return data;
    }
}
