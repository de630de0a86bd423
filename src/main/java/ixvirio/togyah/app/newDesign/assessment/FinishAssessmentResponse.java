package ixvirio.togyah.app.newDesign.assessment;

import com.google.gson.annotations.SerializedName;


/** FinishAssessmentResponse as the server sends it: the fields its callers read, named as they read them. */
public class FinishAssessmentResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private FinishData data;

    public int getCode() {
        return code;
    }

    public FinishData getData() {
        return data;
    }

    /** The chapter's and the subject's progress once the goals are finished. */
    public static class FinishData {
        @SerializedName("chapter_progress")
        private int chapterProgress;
        @SerializedName("subject_progress")
        private int subjectProgress;

        public int getChapterProgress() {
            return chapterProgress;
        }

        public int getSubjectProgress() {
            return subjectProgress;
        }
    }
}
