/*
 * Loads the story playlists for one chapter as an RxJava Single. The chapter's exam path, subject
 * slug and chapter slug go to the API service, and the request runs on the IO scheduler. The
 * shared extractor then reduces the response to its playlist list on the Android main thread.
 */
package ixvirio.togyah.app.newDesign.storyBoard.playlist;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.storyBoard.models.ChapterStoryMeta;
import ixvirio.togyah.app.newDesign.storyBoard.models.StoryPlaylist;
import ixvirio.togyah.app.v3.data.services.StoryBoardApiService;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class ChapterPlaylistsInteractor implements UseCase {

    private final StoryBoardApiService apiService;

    public ChapterPlaylistsInteractor(StoryBoardApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    @Override
    public Single execute(Object requestValues) {
        // The cast throws ClassCastException if the caller passes anything other than a
        // ChapterStoryMeta.
        return fetchPlaylists((ChapterStoryMeta)requestValues);
    }

    public Single<List<StoryPlaylist>> fetchPlaylists(ChapterStoryMeta chapterStoryMeta) {
        Intrinsics.checkParameterIsNotNull(chapterStoryMeta, "meta");
        // Because observeOn comes before map, the extraction and any subscriber callbacks run on
        // the main thread, not on the IO thread.
        Single playlistsForChapter = this.apiService.getPlaylistsForChapter(chapterStoryMeta.getExamPath(),
                chapterStoryMeta.getSubjectSlug(), chapterStoryMeta.getChapterSlug())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map((Function) PlaylistsExtractor.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(playlistsForChapter, "apiService.getPlaylistsF\u2026aylists\n                }");
        return playlistsForChapter;
    }
}
