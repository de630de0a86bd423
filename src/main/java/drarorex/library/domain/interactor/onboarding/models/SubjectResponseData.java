package drarorex.library.domain.interactor.onboarding.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The data of the subjects call: the subject groups of the chosen syllabus.
 */
public class SubjectResponseData {
    @SerializedName("subjects_data")
    private List<SubjectData> subjectsData;

    public List<SubjectData> getSubjectsData() {
        return subjectsData;
    }
}
