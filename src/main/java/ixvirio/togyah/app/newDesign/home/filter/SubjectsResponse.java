/*
 * Holds the subjects list response that Gson fills from JSON, together with a search flag and a
 * list of search experiment names. Because the class has an implicit no-arg constructor, Gson runs
 * the field initializers, so a missing "is_search_enabled" stays true and a missing
 * "search_experiments" stays an empty list. Serializable lets the whole response travel in an
 * Intent or Bundle.
 */
package ixvirio.togyah.app.newDesign.home.filter;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class SubjectsResponse implements Serializable {

    @SerializedName("subjects")
    private List<Subject2> subjects;

    @SerializedName("is_search_enabled")
    private boolean searchEnabled = true;

    @SerializedName("search_experiments")
    private List<String> searchExperiments = new ArrayList<>();

    /**
     * Returns the stored list itself, which is null when the JSON has no "subjects" key.
     */
    public List<Subject2> getSubjects() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectsResponse.class, "a", null);
        return (patch == null || patch.callSuper()) ? this.subjects : (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
