/*
 * Holds the result of loading one goal's details as an immutable bundle: the constructor stores
 * each of the nine values exactly as passed and the getters hand them back. No value is checked,
 * so a null list or string goes straight through to whoever reads it.
 */
package ixvirio.togyah.app.v3.domain.goal.model;

import java.util.List;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import ixvirio.togyah.app.v3.domain.story2.StoryItem2;
import ixvirio.togyah.app.v3.domain.video.models.VideoItem;

/**
 * A goal's videos and stories with its id, slug, name, description and icon. goalTitle carries the
 * server message: empty on success, the error text on failure.
 */
@EvdezoInclude
public final class GoalDetailsModels {
    /**
     * Stored as the caller's own list reference, not a copy, so a change to that list after
     * construction also shows through getVideos; the same holds for storyItems.
     */
    private final List<VideoItem> videos;
    private final List<StoryItem2> storyItems;
    private final Integer goalId;
    private final String goalSlug;
    private final String goalName;
    private final String goalDescription;
    private final String goalIcon;
    private final String goalTitle;
    /**
     * Boxed, so it can be null when no status was given.
     */
    private final Integer status;

    public GoalDetailsModels(List<VideoItem> videos, List<StoryItem2> storyItems, Integer goalId, String goalSlug, String goalName,
                             String goalDescription, String goalIcon, String goalTitle, Integer status) {
        this.videos = videos;
        this.storyItems = storyItems;
        this.goalId = goalId;
        this.goalSlug = goalSlug;
        this.goalName = goalName;
        this.goalDescription = goalDescription;
        this.goalIcon = goalIcon;
        this.goalTitle = goalTitle;
        this.status = status;
    }

    public final List<VideoItem> getVideos() {
        return this.videos;
    }

    public final List<StoryItem2> getStoryItems() {
        return this.storyItems;
    }

    public final String getGoalName() {
        return this.goalName;
    }

    public final String getGoalDescription() {
        return this.goalDescription;
    }

    public final String getGoalTitle() {
        return this.goalTitle;
    }

    public final String getGoalIcon() {
        return this.goalIcon;
    }
}
