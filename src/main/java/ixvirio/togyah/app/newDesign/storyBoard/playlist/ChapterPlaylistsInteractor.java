package ixvirio.togyah.app.newDesign.storyBoard.playlist;

import d.g.b.k;

import ixvirio.togyah.app.newDesign.storyBoard.models.ChapterStoryMeta;
import ixvirio.togyah.app.newDesign.storyBoard.models.StoryPlaylist;
import ixvirio.togyah.app.v3.data.services.StoryBoardApiService;

import io.c.aa;
import io.c.d.h;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class ChapterPlaylistsInteractor implements UseCase {

    private final StoryBoardApiService apiService;

    public ChapterPlaylistsInteractor(StoryBoardApiService apiService) {
        k.b(apiService, "apiService");
        this.apiService = apiService;
    }

    @Override
    public aa execute(Object requestValues) {
        return fetchPlaylists((ChapterStoryMeta)requestValues);
    }

    public aa<List<StoryPlaylist>> fetchPlaylists(ChapterStoryMeta chapterStoryMeta) {
        k.b(chapterStoryMeta, "meta");
        aa playlistsForChapter = this.apiService.getPlaylistsForChapter(chapterStoryMeta.getExamPath(),
                chapterStoryMeta.getSubjectSlug(), chapterStoryMeta.getChapterSlug())
                .b(io.c.i.a_2.b()).a(io.c.a.b.a_2.a()).d((h) PlaylistsExtractor.INSTANCE);
        k.a(playlistsForChapter, "apiService.getPlaylistsF\u2026aylists\n                }");
        return playlistsForChapter;
    }
}
