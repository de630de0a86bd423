package ixvirio.togyah.app.newDesign.custom.api.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;


/** SubjectList as the server sends it: the fields its callers read, named as they read them. */
public class SubjectList {
    @SerializedName("subject_list")
    private List<Subject2> subjectList;

    public List<Subject2> getSubjectList() {
        return subjectList;
    }
}
