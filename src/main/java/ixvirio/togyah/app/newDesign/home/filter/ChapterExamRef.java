package ixvirio.togyah.app.newDesign.home.filter;

import com.google.gson.annotations.SerializedName;


/** ChapterExamRef as the server sends it: the fields its callers read, named as they read them. */
public class ChapterExamRef {
    @SerializedName("image")
    private String image;
    @SerializedName("name")
    private String name;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
