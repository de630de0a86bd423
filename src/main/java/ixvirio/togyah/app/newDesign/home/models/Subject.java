package ixvirio.togyah.app.newDesign.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A subject as the lesson screen reads it and hands it on in an intent: its title. */
public class Subject implements Serializable {
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
