package ixvirio.togyah.app.newDesign.concepts.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ixvirio.togyah.app.newDesign.questionSets.models.Concept;

/** The concepts of a chapter, as the concepts endpoint answers. */
public class ChallengeResult {
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("data")
    private ConceptsData data;

    public int getStatusCode() {
        return statusCode;
    }

    public ConceptsData getData() {
        return data;
    }

    /** The chapter's concepts, in the order the page lists them. */
    public static class ConceptsData {
        @SerializedName("concepts")
        private List<Concept> concepts;

        public List<Concept> getConcepts() {
            return concepts;
        }
    }
}
