package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The exam collections of the tests screen (test series or previous papers): the tests of the
 * user's own syllabus, those of the other syllabuses, and the collection's meta data.
 */
public class ExamCollectionsResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("my_syllabus")
        private List<TestItem> mySyllabus;
        @SerializedName("other_syllabus")
        private List<TestItem> otherSyllabus;
        @SerializedName("meta")
        private Meta meta;

        /**
         * The tests of one syllabus section: index {@link TestGroup.SyllabusType#getId()} (0 for
         * the user's syllabus, 1 for the others); null for any other index or a missing list.
         */
        public List<TestItem> getTests(int syllabusId) {
            if (syllabusId == TestGroup.SyllabusType.MY_SYLLABUS.getId()) {
                return mySyllabus;
            }
            if (syllabusId == TestGroup.SyllabusType.OTHER_SYLLABUS.getId()) {
                return otherSyllabus;
            }
            return null;
        }

        public Meta getMeta() {
            return meta;
        }
    }

    /** What the collection's groups share: the slug of the course they belong to. */
    public static class Meta {
        @SerializedName("slug")
        private String slug;

        public String getSlug() {
            return slug;
        }
    }
}
