package ixvirio.togyah.app.newDesign.tests.models;

/** A group of tests on the tests screen: the user's own syllabus or the others. */
public abstract class TestGroup {

    public enum SyllabusType {
        MY_SYLLABUS("My Syllabus", 0),
        OTHER_SYLLABUS("Other Syllabus", 1);

        private final String type;
        private final int id;

        SyllabusType(String type, int id) {
            this.type = type;
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public int getId() {
            return id;
        }
    }
}
