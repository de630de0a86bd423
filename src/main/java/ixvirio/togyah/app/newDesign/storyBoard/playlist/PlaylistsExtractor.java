/*
 * Stateless RxJava mapping function that turns a chapter playlists response into the playlist list
 * held in its data section; one shared instance serves every chapter request.
 */
package ixvirio.togyah.app.newDesign.storyBoard.playlist;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.storyBoard.models.ChapterStoryPlaylistsResponse;
import ixvirio.togyah.app.newDesign.storyBoard.models.StoryPlaylist;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

@EvdezoInclude
final class PlaylistsExtractor<T, R> implements Function<T, R> {

    /**
     * Kept untyped so it can be passed straight into the untyped map call of
     * ChapterPlaylistsInteractor.
     */
    public static final PlaylistsExtractor INSTANCE = new PlaylistsExtractor();

    @Override
    public Object apply(Object chapterStoryPlaylistsResponse) {
        return extractPlaylists((ChapterStoryPlaylistsResponse)chapterStoryPlaylistsResponse);
    }

    public final List<StoryPlaylist> extractPlaylists(ChapterStoryPlaylistsResponse chapterStoryPlaylistsResponse) {
        // A null response throws here, so the Single fails with that error instead of emitting a
        // list.
        Intrinsics.checkParameterIsNotNull(chapterStoryPlaylistsResponse, "it");
        return chapterStoryPlaylistsResponse.getData().getPlaylists();
    }

}
