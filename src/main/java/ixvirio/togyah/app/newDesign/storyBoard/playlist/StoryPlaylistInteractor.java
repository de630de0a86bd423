/*
 * Fetches one story playlist and turns it into the data a playlist screen shows.
 * fetchStoryPlaylist passes exam path, subject slug, chapter slug and playlist id to the API
 * service. It runs the call on the IO scheduler and switches to the Android main thread before
 * mapping. The mapper unwraps the playlist from the response and hands it to buildScreenData
 * through the static toScreenData bridge. That builder adds a readable story count label next to
 * the raw counts.
 */
package ixvirio.togyah.app.newDesign.storyBoard.playlist;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.storyBoard.models.StoryPlaylist;
import ixvirio.togyah.app.newDesign.storyBoard.models.StoryPlaylistMeta;
import ixvirio.togyah.app.newDesign.storyBoard.models.StoryPlaylistResponse;
import ixvirio.togyah.app.newDesign.storyBoard.models.StoryPlaylistScreenData;
import ixvirio.togyah.app.v3.data.services.StoryBoardApiService;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Arrays;

import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class StoryPlaylistInteractor implements UseCase {

    private final StoryBoardApiService apiService;

    public StoryPlaylistInteractor(StoryBoardApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    @Override
    public Single execute(Object requestValues) {
        // Throws ClassCastException unless the request value is a StoryPlaylistMeta.
        return fetchStoryPlaylist((StoryPlaylistMeta)requestValues);
    }

    public Single<StoryPlaylistScreenData> fetchStoryPlaylist(final StoryPlaylistMeta storyPlaylistMeta) {
        Intrinsics.checkParameterIsNotNull(storyPlaylistMeta, "meta");
        Single storyPlaylist = this.apiService.getStoryPlaylist(storyPlaylistMeta.getExamPath(),
                storyPlaylistMeta.getSubjectSlug(), storyPlaylistMeta.getChapterSlug(),
                storyPlaylistMeta.getPlaylistId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map(new Function() {
            // Runs on the main thread, since observeOn precedes map; a null response throws here
            // and fails the Single.
            public final StoryPlaylistScreenData mapResponse(StoryPlaylistResponse storyPlaylistResponse) {
                Intrinsics.checkParameterIsNotNull(storyPlaylistResponse, "it");
                return StoryPlaylistInteractor.toScreenData(StoryPlaylistInteractor.this, storyPlaylistResponse.getResponseData().getPlaylist());
            }

            @Override
            public Object apply(Object storyPlaylistResponse) {
                return mapResponse((StoryPlaylistResponse)storyPlaylistResponse);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(storyPlaylist, "apiService.getStoryPlayl\u2026aylist)\n                }");
        return storyPlaylist;
    }

    private final StoryPlaylistScreenData buildScreenData(StoryPlaylist StoryPlaylist) {
        String numStories;
        // The plural label is used only above one story, so 5 gives "5 Stories"; otherwise the
        // fixed text "1 Story" is used.
        if (StoryPlaylist.getNumStories() > 1) {
            Object[] args = {StoryPlaylist.getNumStories()};
            numStories = String.format("%d Stories", Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) numStories, "java.lang.String.format(format, *args)");
        } else {
            numStories = "1 Story";
        }
        // With seen stories the label is wrapped, e.g. 2 seen of 5 gives "2 / 5 Stories seen";
        // with none seen the bare count label is kept.
        if (StoryPlaylist.getSeenStories() > 0) {
            Object[] args = {StoryPlaylist.getSeenStories(), numStories};
            numStories = String.format("%d / %s seen", Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) numStories, "java.lang.String.format(format, *args)");
        }
        // The screen data keeps the raw counts and the story list alongside the formatted label,
        // so the screen can use either.
        return new StoryPlaylistScreenData(StoryPlaylist.getTitle(), StoryPlaylist.getNumStories(), StoryPlaylist.getSeenStories(), numStories, StoryPlaylist.getStories());
    }

    // Gives the response mapper access to the private screen data builder.
    public static final StoryPlaylistScreenData toScreenData(StoryPlaylistInteractor interactor, StoryPlaylist storyPlaylist) {
        return interactor.buildScreenData(storyPlaylist);
    }
}
