package ixvirio.togyah.app.newDesign.tests.challenges.model;

import java.util.List;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import com.google.gson.annotations.SerializedName;


/** ChaptersData as the server sends it: the fields its callers read, named as they read them. */
public class ChaptersData {
    @SerializedName("chapters")
    private List<Chapter> chapters;

    public List<Chapter> getChapters() {
        return chapters;
    }
}
