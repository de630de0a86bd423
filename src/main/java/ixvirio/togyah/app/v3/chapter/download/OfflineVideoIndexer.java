/*
 * Turns a list of OfflineVideoItem into a SparseArray keyed by each item's getId, as an RxJava
 * Function. getChapters uses the shared INSTANCE, which keeps no state between calls; an empty
 * list gives an empty array.
 */
package ixvirio.togyah.app.v3.chapter.download;

import android.util.SparseArray;

import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.functions.Function;

import java.util.List;

@EvdezoInclude
final class OfflineVideoIndexer implements Function<List<OfflineVideoItem>, SparseArray<OfflineVideoItem>> {

    public static final OfflineVideoIndexer INSTANCE = new OfflineVideoIndexer();

    @Override
    public final SparseArray<OfflineVideoItem> apply(List<OfflineVideoItem> videos) {
        SparseArray<OfflineVideoItem> videoIndex = new SparseArray<>();
        for (OfflineVideoItem videoItem : videos) {
            // Items sharing an id overwrite one another, so the last one in the list wins.
            videoIndex.put(videoItem.getVideoId(), videoItem);
        }

        return videoIndex;
    }
}
