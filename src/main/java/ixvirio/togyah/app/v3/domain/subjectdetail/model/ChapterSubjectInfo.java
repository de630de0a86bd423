/*
 * Carries a subject and chapter between screens as a mutable bean. The constructor fills the seven
 * subject and chapter values, and each can be changed later by its setter. The goal id is set only
 * through setGoalId. Because the class is Serializable, every field must stay serializable; all of
 * them are String or int here.
 */
package ixvirio.togyah.app.v3.domain.subjectdetail.model;

import java.io.Serializable;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * The subject and chapter that a chapter, goal or story screen is opened for; passed between
 * screens as a Serializable extra.
 */
@EvdezoInclude
public final class ChapterSubjectInfo implements Serializable {
    private String subjectSlug;
    private String subjectName;
    private String iconIdentifier;
    /**
     * Unlike the slugs and names, the ids are primitive ints and can never be null.
     */
    private int subjectId;
    private String chapterName;
    private String chapterSlug;
    private int chapterId;
    /** The goal the stories were opened from, when there is one. */
    private String goalId;

    /**
     * The goal id is not a constructor argument, so a new instance starts with goalId null until
     * setGoalId is called.
     */
    public ChapterSubjectInfo(String subjectSlug, String subjectName, String iconIdentifier, int subjectId, String chapterName,
                              String chapterSlug, int chapterId) {
        this.subjectSlug = subjectSlug;
        this.subjectName = subjectName;
        this.iconIdentifier = iconIdentifier;
        this.subjectId = subjectId;
        this.chapterName = chapterName;
        this.chapterSlug = chapterSlug;
        this.chapterId = chapterId;
    }

    public final String getSubjectSlug() {
        return this.subjectSlug;
    }

    public final void setSubjectSlug(String subjectSlug) {
        this.subjectSlug = subjectSlug;
    }

    public final String getSubjectName() {
        return this.subjectName;
    }

    public final void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public final String getIconIdentifier() {
        return this.iconIdentifier;
    }

    public final void setIconIdentifier(String iconIdentifier) {
        this.iconIdentifier = iconIdentifier;
    }

    public final int getSubjectId() {
        return this.subjectId;
    }

    public final void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public final String getChapterName() {
        return this.chapterName;
    }

    public final void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public final String getChapterSlug() {
        return this.chapterSlug;
    }

    public final void setChapterSlug(String chapterSlug) {
        this.chapterSlug = chapterSlug;
    }

    public final int getChapterId() {
        return this.chapterId;
    }

    public final void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * Returns null unless setGoalId was called on this instance, or on the instance it was
     * deserialized from.
     */
    public final String getGoalId() {
        return goalId;
    }

    /**
     * Takes a String, while the chapter and subject ids are ints, so a caller holding a numeric
     * goal id must convert it first.
     */
    public final void setGoalId(String goalId) {
        this.goalId = goalId;
    }
}
