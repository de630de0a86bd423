package ixvirio.togyah.app.newDesign.questionSets.models;

import com.google.gson.annotations.SerializedName;


/** Concept as the server sends it: the fields its callers read, named as they read them. */
public class Concept {
    @SerializedName("id")
    private String id;
    @SerializedName("out_of_syllabus")
    private boolean outOfSyllabus;
    @SerializedName("name")
    private String name;
    /** The kind of concept card (filtered on in the concepts screen). */
    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public boolean isOutOfSyllabus() {
        return outOfSyllabus;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
