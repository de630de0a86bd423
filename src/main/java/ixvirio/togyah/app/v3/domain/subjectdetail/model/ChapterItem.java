/*
 * Describes one row of a subject's chapter list as a mostly fixed record: the chapter's numbers,
 * name and slug are set at construction, and only the section (goalType) can change later through
 * setGoalItemType. The nested enum pairs each section with the header text shown for it.
 */
package ixvirio.togyah.app.v3.domain.subjectdetail.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * One chapter of a subject's chapter list, with its progress, and the section of the list that it
 * shows under.
 */
@EvdezoInclude
public final class ChapterItem {
    private final int id;
    private final String name;
    private final String slug;
    private final int progress;
    private final int attemptedCount;
    private final int sequence;
    private final int level;
    /**
     * The only non-final field, so a row can move between sections, e.g. from LOADING to ALL,
     * without being rebuilt.
     */
    private GoalItemType goalType;

    public ChapterItem(int id, String name, String slug, int progress, int attemptedCount, int sequence, int level, GoalItemType goalType) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.progress = progress;
        this.attemptedCount = attemptedCount;
        this.sequence = sequence;
        this.level = level;
        this.goalType = goalType;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final GoalItemType getGoalType() {
        return this.goalType;
    }

    /**
     * Named differently from its getter getGoalType, though both work on the same goalType field.
     */
    public final void setGoalItemType(GoalItemType goalType) {
        this.goalType = goalType;
    }

    /**
     * The sections of the chapter list; the value is the section header.
     */
    @EvdezoInclude
    public enum GoalItemType {
        LOADING("LOADING"),
        ALL("ALL CHAPTERS");

        private final String value;

        GoalItemType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
