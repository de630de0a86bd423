package ixvirio.togyah.app.v3.domain.story2;

import java.util.List;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * A chapter's stories: its playlists, every story of them in playlist order, and the server's
 * message and status.
 */
@EvdezoInclude
public final class ChapterStoriesResponse {
    private final List<StoryPlayListItem> stories;
    private final List<StoryItem2> storyItems;
    private final String message;
    private final Integer status;

    public ChapterStoriesResponse(List<StoryPlayListItem> stories, List<StoryItem2> storyItems, String message, Integer status) {
        this.stories = stories;
        this.storyItems = storyItems;
        this.message = message;
        this.status = status;
    }

    public final List<StoryPlayListItem> getStories() {
        return this.stories;
    }

    public final List<StoryItem2> getStoryItems() {
        return this.storyItems;
    }
}
