package ixvirio.togyah.app.newDesign.home.filter;

import com.google.gson.annotations.SerializedName;


/** LiveClassData as the server sends it: the fields its callers read, named as they read them. */
public class LiveClassData {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
