/*
 * Holds one subject group as parsed from JSON: its subject list, the min_selection and
 * max_selection limits and whether the group is mandatory. It is not Parcelable, and only the
 * subject list can be replaced after parsing, through setSubjects.
 */
package drarorex.library.domain.interactor.onboarding.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of subjects with how many of them must be chosen.
 */
public class SubjectData {
    @SerializedName("subjects")
    private List<Subject> subjects;
    /**
     * A key missing from the JSON leaves these ints at 0 and isMandatory at false.
     */
    @SerializedName("min_selection")
    private int minSelection;
    @SerializedName("max_selection")
    private int maxSelection;
    @SerializedName("is_mandatory")
    private boolean isMandatory;

    public void setSubjects(List<Subject> subjects) {
        this.subjects = subjects;
    }

    public List<Subject> getSubjects() {
        return subjects;
    }

    public int getMinSelection() {
        return minSelection;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

    public boolean isMandatory() {
        return isMandatory;
    }
}
