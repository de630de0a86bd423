package ixvirio.togyah.app.newDesign.tests.models;

import java.util.List;

/** A group of tests on the tests screen: the user's own syllabus or the others. */
public abstract class TestGroup {

    /** The section's name, e.g. "My Syllabus". */
    public abstract String getName();

    /** 1 when the group's tests are test series, 2 when they are previous papers. */
    public abstract int getType();

    /** The slug of the course the group belongs to, used in the paths of its tests. */
    public abstract String getSlug();

    /**
     * The tests of this group. Callers pass the group's own position (or 0); a group holds one
     * list, so the position selects nothing further.
     */
    public abstract List<TestItem> getTests(int position);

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
