package ixvirio.togyah.app.drarorexSearch.viewmodel;

import java.util.HashMap;

import io.reactivex.functions.Function;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultItem;
import ixvirio.togyah.app.drarorexSearch.model.VideoAccessible;

/**
 * Turns the access check of a goal result into the result the screen opens: the same goal, with
 * isAccessible taken from the check's entry for the goal's id (no entry: not accessible).
 */
public final class GoalAccessMapper implements Function<VideoAccessible, SearchResultItem> {
    private final SearchResultItem goalItem;

    public GoalAccessMapper(SearchResultItem goalItem) {
        this.goalItem = goalItem;
    }

    @Override
    public SearchResultItem apply(VideoAccessible access) {
        HashMap<String, Boolean> available = access.getContent().isContentAvailable();
        Boolean accessible = available.get(String.valueOf(goalItem.getId()));
        return goalItem.copy(goalItem.getChapterSlug(), goalItem.getSubjectName(), goalItem.getSubjectSlug(),
                goalItem.getTitle(), goalItem.getId(), Boolean.TRUE.equals(accessible));
    }
}
