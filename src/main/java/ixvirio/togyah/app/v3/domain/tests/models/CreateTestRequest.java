package ixvirio.togyah.app.v3.domain.tests.models;

import java.util.List;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * A request to create a custom test. TestRepository sends the four values, in this order, as the
 * create-test form fields chapter_ids, duration (minutes), subject_id and subject_slug; the getters
 * are named as it calls them.
 */
@EvdezoInclude
public final class CreateTestRequest {
    private final List<Long> chapterIds;
    private final int duration;
    private final long subjectId;
    private final String subjectSlug;

    public CreateTestRequest(List<Long> chapterIds, int duration, long subjectId, String subjectSlug) {
        this.chapterIds = chapterIds;
        this.duration = duration;
        this.subjectId = subjectId;
        this.subjectSlug = subjectSlug;
    }

    // chapter_ids
    public final List<Long> getAnswerSheetId() {
        return this.chapterIds;
    }

    // duration
    public final int getTestId() {
        return this.duration;
    }

    // subject_id
    public final long getTestType() {
        return this.subjectId;
    }

    // subject_slug
    public final String getAction() {
        return this.subjectSlug;
    }
}
