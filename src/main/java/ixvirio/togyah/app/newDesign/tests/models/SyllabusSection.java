/*
 * Wraps one syllabus list of tests, with its name, type and id, as a TestGroup, and takes the
 * course slug from the shared collection meta.
 */
package ixvirio.togyah.app.newDesign.tests.models;

import java.util.List;

/** One section of the tests screen: the tests of the user's syllabus or of the other syllabuses. */
public class SyllabusSection extends TestGroup {
    private final String name;
    private final int type;
    private final int syllabusId;
    private final List<TestItem> tests;
    private final ExamCollectionsResponse.Meta meta;

    public SyllabusSection(String name, int type, int syllabusId, List<TestItem> tests, ExamCollectionsResponse.Meta meta) {
        this.name = name;
        this.type = type;
        this.syllabusId = syllabusId;
        this.tests = tests;
        this.meta = meta;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getSlug() {
        // With no meta the section has no slug, and this returns null rather than failing.
        return meta != null ? meta.getSlug() : null;
    }

    @Override
    public List<TestItem> getTests(int position) {
        // Hands back the list reference given to the constructor, so changes made through it show
        // up in the section too.
        return tests;
    }

    public int getSyllabusId() {
        return syllabusId;
    }
}
