package ixvirio.togyah.app.newDesign.videos.models;

import com.google.gson.annotations.SerializedName;

/** The response of the chapter videos call: a status word and the chapter's playlists. */
public class VideoList {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private SubjectVideos data;

    public String getStatus() {
        return status;
    }

    public SubjectVideos getData() {
        return data;
    }
}
