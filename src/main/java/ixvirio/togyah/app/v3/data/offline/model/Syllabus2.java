package ixvirio.togyah.app.v3.data.offline.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * A row of tests_syllabus: one syllabus entry of an offline test. values holds the list joined
 * with "@#@".
 */
@EvdezoInclude
public final class Syllabus2 {
    private final long id;
    private final String key;
    private final String slug;
    private final String values;
    private final long testId;

    public Syllabus2(long id, String key, String slug, String values, long testId) {
        this.id = id;
        this.key = key;
        this.slug = slug;
        this.values = values;
        this.testId = testId;
    }

    public final long getId() {
        return this.id;
    }

    // key
    public final String getSubject() {
        return this.key;
    }

    // slug
    public final String getChapter() {
        return this.slug;
    }

    // values
    public final String getTopics() {
        return this.values;
    }

    public final long getTestId() {
        return this.testId;
    }
}
