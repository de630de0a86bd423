package ixvirio.togyah.app.drarorexSearch.viewmodel;

import java.util.HashMap;

import io.reactivex.functions.Function;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultVideoItem;
import ixvirio.togyah.app.drarorexSearch.model.VideoAccessible;

/**
 * Turns the access check of a video result into the result the screen opens: the same video, with
 * isAccessible taken from the check's entry for the video's id (no entry: not accessible).
 */
public final class VideoAccessMapper implements Function<VideoAccessible, SearchResultVideoItem> {
    private final SearchResultVideoItem videoItem;

    public VideoAccessMapper(SearchResultVideoItem videoItem) {
        this.videoItem = videoItem;
    }

    @Override
    public SearchResultVideoItem apply(VideoAccessible access) {
        HashMap<String, Boolean> available = access.getContent().isContentAvailable();
        Boolean accessible = available.get(String.valueOf(videoItem.getId()));
        return videoItem.copy(videoItem.getDuration(), videoItem.getId(), videoItem.getThumbnail(), videoItem.getTitle(),
                videoItem.getYoutubeId(), Boolean.TRUE.equals(accessible), videoItem.getSubjectName());
    }
}
