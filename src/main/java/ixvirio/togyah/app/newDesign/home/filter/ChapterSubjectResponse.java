package ixvirio.togyah.app.newDesign.home.filter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The chapters of one subject, with the subject itself. */
public class ChapterSubjectResponse {
    @SerializedName("subject")
    private Subject2 subject;
    @SerializedName("chapters")
    private List<Chapter> chapters;

    public Subject2 getSubject() {
        return subject;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }
}
