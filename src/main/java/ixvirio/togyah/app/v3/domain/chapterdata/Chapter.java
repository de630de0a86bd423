package ixvirio.togyah.app.v3.domain.chapterdata;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The chapter that a chapter, goal, video or story request is about: its subject and chapter
 * slugs, and the goal id where a goal is asked for.
 */
@EvdezoInclude
public final class Chapter {
    private final String subjectSlug;
    private final String chapterSlug;
    private final Integer goalId;

    public Chapter(String subjectSlug, String chapterSlug, Integer goalId) {
        this.subjectSlug = subjectSlug;
        this.chapterSlug = chapterSlug;
        this.goalId = goalId;
    }

    /**
     * Bit 4 of mask leaves the goal id out (null).
     */
    public Chapter(String subjectSlug, String chapterSlug, Integer goalId, int mask, DefaultConstructorMarker marker) {
        this(subjectSlug, chapterSlug, (mask & 4) != 0 ? null : goalId);
    }

    public final String getSubjectSlug() {
        return this.subjectSlug;
    }

    public final String getChapterSlug() {
        return this.chapterSlug;
    }

    public final Integer getGoalId() {
        return this.goalId;
    }
}
