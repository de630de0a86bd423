/*
 * Maps server BaseResponse wrappers for chapter, video, story, goal and subject screens into
 * domain models, flattening nested playlists and filling defaults for null fields. Each public to*
 * method maps data only for a 200 status with non-null data; otherwise it returns the same model
 * type carrying the server status, mostly with the message and empty fields. The public methods
 * hand per-item conversion to the private a overloads and pass down context such as a playlist
 * title and id. Before its body runs, each method asks EvdezoCrashReporter for a patch keyed by
 * class, short name and parameter types.
 */
package ixvirio.togyah.app.v3.data.mapping;

import kotlin.collections.CollectionsKt;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.ChapterSubjectResponse;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.videos.models.SourceUrls;
import ixvirio.togyah.app.v3.domain.chapterdata.ChapterBaseData;
import ixvirio.togyah.app.v3.domain.chapterdata.ChapterDetailsResModel;
import ixvirio.togyah.app.v3.domain.chapterdata.GoalItem;
import ixvirio.togyah.app.v3.domain.chapterdata.ReviseItem;
import ixvirio.togyah.app.v3.domain.chapterdata.UserStats;
import ixvirio.togyah.app.v3.domain.goal.model.GoalBaseData;
import ixvirio.togyah.app.v3.domain.goal.model.GoalDetailsModels;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.story2.ChapterStoriesResponse;
import ixvirio.togyah.app.v3.domain.story2.PlaylistItem;
import ixvirio.togyah.app.v3.domain.story2.StoryBaseData;
import ixvirio.togyah.app.v3.domain.story2.StoryItem;
import ixvirio.togyah.app.v3.domain.story2.StoryItem2;
import ixvirio.togyah.app.v3.domain.story2.StoryPlayListItem;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterItem;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.SubjectDetailResModel;
import ixvirio.togyah.app.v3.domain.video.models.LanguageVideo;
import ixvirio.togyah.app.v3.domain.video.models.LanguageVideoItem;
import ixvirio.togyah.app.v3.domain.video.models.PlaylistsItem;
import ixvirio.togyah.app.v3.domain.video.models.Thumbnails;
import ixvirio.togyah.app.v3.domain.video.models.VideoBaseData;
import ixvirio.togyah.app.v3.domain.video.models.VideoDetails2;
import ixvirio.togyah.app.v3.domain.video.models.VideoItem;
import ixvirio.togyah.app.v3.domain.video.models.VideoPlayListItem;
import ixvirio.togyah.app.v3.domain.video.models.VideosItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.response.BaseResponse;
import drarorex.library.utils.StringUtils;

/**
 * Responsible for abstracting out domain models from different server responses
 */
@EvdezoInclude
public final class DataSource {

    /**
     * Builds the chapter model from a goal list, a revise list sorted by sequence number, a
     * completed-goals score, and the chapter's level and progress.
     */
    public final ChapterDetailsResModel toChapterDetails(BaseResponse<ChapterBaseData> chapterData) {
        Object localchapterData = chapterData;
        // The patch is looked up under "a" with one BaseResponse parameter; the private a
        // overloads share that name but differ in their parameter classes.
        Patch patch = EvdezoCrashReporter.getPatch(DataSource.class, "a", BaseResponse.class);
        // When a patch exists and callSuper() is false, its apply result is cast to
        // ChapterDetailsResModel and returned, and none of the mapping below runs.
        if (patch != null && !patch.callSuper()) {
            return (ChapterDetailsResModel) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{localchapterData})
                    .toPatchJoinPoint());
        } else {
            // Any status other than 200, or a null data payload, skips the mapping and falls
            // through to the status-and-message-only model at the end.
            if (chapterData.getStatusCode() == 200 && chapterData.getData() != null) {
                ChapterBaseData chapterBaseData = chapterData.getData();
                ArrayList<GoalItem> goalList = new ArrayList<>();
                ArrayList<ReviseItem> reviseList = new ArrayList<>();
                ChapterBaseData.GoalsItem lastViewed = chapterBaseData.getLastViewed();
                if (lastViewed != null && !StringUtils.isEmpty(lastViewed.getName())) {
                    // When present, the last-viewed goal is the first entry, tagged LAST_VIEWED.
                    // For example, lastViewed "Algebra" plus goals [A, B] yields
                    // [Algebra(LAST_VIEWED), A(ALL), B(ALL)].
                    goalList.add(a(lastViewed, GoalItem.GoalType.LAST_VIEWED));
                }
                ArrayList<ChapterBaseData.GoalsItem> goals = chapterBaseData.getGoals();
                if (goals != null) {
                    for (ChapterBaseData.GoalsItem goal : goals) {
                        goalList.add(a(goal, GoalItem.GoalType.ALL));
                    }
                }
                ArrayList<ChapterBaseData.ReviseItem> reviseDataList = chapterBaseData.getReviseList();
                if (reviseDataList != null) {
                    for (ChapterBaseData.ReviseItem reviseData : reviseDataList) {
                        String id = reviseData.getKey();
                        Integer count = reviseData.getCount();
                        String name = reviseData.getDisplayName();
                        String slug = reviseData.getIconIdentifier();
                        int sequenceNumber = reviseData.getSequenceNo();
                        // Each revise entry takes its key as the id, plus its display name, icon
                        // identifier and count, a fixed true flag, and the sequence number that
                        // the sort below uses.
                        reviseList.add(new ReviseItem(id, name, slug, count, true, sequenceNumber));
                    }
                }
                // Lists with zero or one entry skip the sort. sortWith is stable and orders by
                // ascending sequence number, so sequences [3, 1, 2] become [1, 2, 3].
                if (reviseList.size() > 1) {
                    CollectionsKt.sortWith(reviseList, new ReviseItemComparator<ReviseItem>());
                }
                UserStats userStats = chapterBaseData.getUserStats();
                Integer score;
                // The score falls back to 0 when user stats are missing or carry no
                // completed-goals count; the assignment inside the condition reads that count only
                // once.
                if (userStats == null || (score = userStats.getGoalsCompleted()) == null) {
                    score = 0;
                }
                Chapter chapter = chapterBaseData.getChapter();
                // The level stays null when the response has no chapter, whereas progress below
                // falls back to 0.0.
                Integer level = chapter != null ? Integer.valueOf(chapter.getLevel()) : null;
                Chapter chapter1 = chapterBaseData.getChapter();
                Subject2 subject = chapterBaseData.getSubject();
                Chapter chapter2 = chapterBaseData.getChapter();
                float progress = chapter2 != null ? chapter2.getProgress() : 0.0F;
                String message = chapterData.getMessage();
                Integer status = chapterData.getStatusCode();
                // The subject and chapter objects are passed through as received, so either may be
                // null.
                return new ChapterDetailsResModel(goalList, reviseList, level, progress, score, message, status, subject, chapter1);
            }
            // In the failure model the lists, level, score, subject and chapter are null and
            // progress is 0.0, so consumers must check the status before reading data.
            return new ChapterDetailsResModel(null, null, null, 0.0F, null, chapterData.getMessage(), chapterData.getStatusCode(), null, null);
        }
    }

    /**
     * Builds the video model: one playlist entry per server playlist, plus a flat list of every
     * mapped video across all playlists in playlist order.
     */
    public final VideoDetails2 toVideoDetails(BaseResponse<VideoBaseData> videoData) {
        Object localVideoData = videoData;
        Patch patch = EvdezoCrashReporter.getPatch(DataSource.class, "b", BaseResponse.class);
        if (patch != null && !patch.callSuper()) {
            return (VideoDetails2) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{localVideoData}).toPatchJoinPoint());
        } else {
            int status = videoData.getStatusCode();
            List<VideoPlayListItem> playLists = null;
            // A 200 response with a null playlists field still succeeds, returning null playlists
            // and an empty flat video list.
            if (status == 200 && videoData.getData() != null) {
                VideoBaseData videoBase = videoData.getData();
                ArrayList<VideoItem> allVideoItems = new ArrayList<>();
                List<PlaylistsItem> playlistsItems = videoBase.getPlaylists();
                if (playlistsItems != null) {
                    // collectionSizeOrDefault presizes the list to the source's size, using 10
                    // only when the source is not a Collection.
                    List<VideoPlayListItem> playListItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playlistsItems, 10));
                    for (PlaylistsItem lambdaPlaylistItem : playlistsItems) {
                        ArrayList<VideoItem> videoList = new ArrayList<>();
                        List<VideosItem> videos = lambdaPlaylistItem.getVideos();
                        String playListThumbnail = "";
                        if (videos != null) {
                            List<VideoItem> mappedVideos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videos, 10));
                            for (VideosItem lambdaVideoItem : videos) {
                                // Every video gets its playlist's title ("" when that title is
                                // null) and the playlist id, through the VideosItem overload of a.
                                String title = lambdaPlaylistItem.getTitle();
                                if (title == null) {
                                    title = "";
                                }
                                mappedVideos.add(a(lambdaVideoItem, title, lambdaPlaylistItem.getId()));
                            }
                            // The per-playlist list and the flat list receive the same VideoItem
                            // references, so a change to one item shows in both lists.
                            videoList.addAll(mappedVideos);
                            // If CollectionsKt.firstOrNull yields no item, or that item has no thumbnail URL, the
                            // fallback stays empty.
                            VideoItem playListVideo = CollectionsKt.firstOrNull(mappedVideos);
                            if (playListVideo != null) {
                                String thumbnailUrl = playListVideo.getVideoImage();
                                if (thumbnailUrl != null) {
                                    playListThumbnail = thumbnailUrl;
                                }
                            }
                            allVideoItems.addAll(mappedVideos);
                        }
                        String thumbnailUrl;
                        // The server thumbnail URL wins; otherwise the first video's image is
                        // used. A null URL with first image "v1.jpg" gives "v1.jpg", and a
                        // playlist without videos gives "". The title is passed raw, so it may be
                        // null here.
                        VideoPlayListItem playListItem = new VideoPlayListItem(lambdaPlaylistItem.getTitle(), lambdaPlaylistItem.getNVideos(),
                                (thumbnailUrl = lambdaPlaylistItem.getThumbnailUrl()) != null ? thumbnailUrl : playListThumbnail,
                                null, videoList, null, 40, null);
                        playListItems.add(playListItem);
                    }
                    playLists = playListItems;
                }
                return new VideoDetails2(playLists, allVideoItems, videoData.getMessage(), videoData.getStatusCode());
            } else {
                return new VideoDetails2(null, null, videoData.getMessage(), videoData.getStatusCode());
            }
        }
    }

    /**
     * Builds the stories model the same way as the video model: a story list per playlist plus one
     * flat list of all stories; a null playlists field yields null playlists and an empty flat
     * list.
     */
    public final ChapterStoriesResponse toStoriesDetails(BaseResponse<StoryBaseData> storyData) {
        Object localStoryData = storyData;
        Patch patch = EvdezoCrashReporter.getPatch(DataSource.class, "c", BaseResponse.class);
        if (patch != null && !patch.callSuper()) {
            return (ChapterStoriesResponse) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{localStoryData})
                    .toPatchJoinPoint());
        } else {
            int status = storyData.getStatusCode();
            List<StoryPlayListItem> playLists = null;
            if (status == 200 && storyData.getData() != null) {
                StoryBaseData playListsVal = storyData.getData();
                ArrayList<StoryItem2> allStories = new ArrayList<>();
                List<PlaylistItem> playlistItems = playListsVal.getPlaylists();
                if (playlistItems != null) {
                    List<StoryPlayListItem> playListItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playlistItems, 10));
                    for (PlaylistItem lambdaPlayItem : playlistItems) {
                        ArrayList<StoryItem2> storyList = new ArrayList<>();
                        List<StoryItem> stories = lambdaPlayItem.getStories();
                        if (stories != null) {
                            List<StoryItem2> mappedStories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stories, 10));
                            for (StoryItem lambdaStoryItem : stories) {
                                String title = lambdaPlayItem.getTitle();
                                if (title == null) {
                                    title = "";
                                }
                                // Each story carries the playlist title ("" if null) and the
                                // playlist's goal id as its playlist identifier.
                                mappedStories.add(a(lambdaStoryItem, title, lambdaPlayItem.getGoalId()));
                            }
                            storyList.addAll(mappedStories);
                            // The flat list and the per-playlist list hold the same StoryItem2
                            // objects.
                            allStories.addAll(mappedStories);
                        }
                        // Story playlists get no thumbnail, and their title and story count are
                        // copied exactly as received.
                        StoryPlayListItem playListItem = new StoryPlayListItem(lambdaPlayItem.getTitle(), lambdaPlayItem.getNStories(), storyList, null, 8, null);
                        playListItems.add(playListItem);
                    }
                    playLists = playListItems;
                }
                return new ChapterStoriesResponse(playLists, allStories, storyData.getMessage(), storyData.getStatusCode());
            } else {
                return new ChapterStoriesResponse(null, null, storyData.getMessage(), storyData.getStatusCode());
            }
        }
    }

    /**
     * Builds a goal's detail model from its videos (tagged with the goal's title and id), its
     * stories (with no playlist context) and the goal's id, slug, title, description and videos
     * icon.
     */
    public final GoalDetailsModels toGoalsDetailsModels(BaseResponse<GoalBaseData> goalData) {
        Object localGoalData = goalData;
        Patch patch = EvdezoCrashReporter.getPatch(DataSource.class, "d", BaseResponse.class);
        if (patch != null && !patch.callSuper()) {
            return (GoalDetailsModels) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{localGoalData}).toPatchJoinPoint());
        } else {
            if (goalData.getStatusCode() == 200 && goalData.getData() != null) {
                GoalBaseData goalBaseData = goalData.getData();
                List<VideosItem> videos = goalBaseData.getVideos();
                List<StoryItem2> storyList = null;
                List<VideoItem> videoList;
                if (videos != null) {
                    videoList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videos, 10));
                    for (VideosItem videosItem : videos) {
                        // A null goal title becomes "" for each video, while the name passed to
                        // the result below keeps the raw, possibly null, title.
                        String title = goalBaseData.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        GoalBaseData currentGoalData = goalData.getData();
                        videoList.add(a(videosItem, title, currentGoalData != null ? currentGoalData.getId() : null));
                    }
                } else {
                    // A missing videos list stays null in the result rather than becoming empty,
                    // and the same holds for stories.
                    videoList = null;
                }
                List<StoryItem> stories = goalBaseData.getStories();
                if (stories != null) {
                    storyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stories, 10));
                    for (StoryItem storyItem : stories) {
                        // Stories are not grouped in a goal response, so each one gets "" as its
                        // playlist title and a null playlist id.
                        storyList.add(a(storyItem, "", null));
                    }
                }
                Integer goalId = goalBaseData.getId();
                String name = goalBaseData.getTitle();
                String slug = goalBaseData.getSlug();
                String icon = goalBaseData.getVideosIcon();
                String description = goalBaseData.getDescription();
                Integer status = goalData.getStatusCode();

                // On success the message slot gets "" rather than the server message; only the
                // failure branch passes that message on.
                return new GoalDetailsModels(videoList, storyList, goalId, slug, name, description, icon, "", status);
            } else {
                return new GoalDetailsModels(null, null, null, null, null, null, null, goalData.getMessage(), goalData.getStatusCode());
            }
        }
    }

    /**
     * Converts one server video into a VideoItem with the given playlist title and id, and
     * converts every language variant along with it.
     */
    private final VideoItem a(VideosItem videoItem, String playListVal, Integer videoPlayListId) {
        Object localVideoItem = videoItem;
        Object localPlayListVal = playListVal;
        Object localVideoPlayListId = videoPlayListId;
        Patch patch = EvdezoCrashReporter.getPatch(DataSource.class, "a", VideosItem.class, String.class, Integer.class);
        if (patch != null && !patch.callSuper()) {
            return (VideoItem) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{localVideoItem, localPlayListVal, localVideoPlayListId}).toPatchJoinPoint());
        } else {
            ArrayList<LanguageVideoItem> languageVideos = new ArrayList<>();
            ArrayList<LanguageVideo> languageVideoList = videoItem.getLanguageVideos();
            if (languageVideoList != null) {
                List<LanguageVideoItem> mappedLanguageVideos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languageVideoList, 10));
                for (LanguageVideo languageVideo : languageVideoList) {
                    // Each language variant takes its download status from this parent video, not
                    // from any field of its own.
                    mappedLanguageVideos.add(a(languageVideo, videoItem));
                }
                languageVideos.addAll(mappedLanguageVideos);
            }

            String title = videoItem.getTitle();
            Integer sequenceNumber = videoItem.getSequenceNumber();
            String type = videoItem.getType();
            String thumbnailUrl = videoItem.getThumbnails().getUrl();
            String description = videoItem.getDescription();
            boolean downloadable = videoItem.isDownloadable();
            Integer id = videoItem.getVideoId();
            // A missing video id becomes 0, so several videos without ids would all share id 0.
            int videoId = id != null ? id.intValue() : 0;
            String language = videoItem.getLanguage();
            Boolean lock = videoItem.getLocked();
            Boolean completed = videoItem.getCompleted();
            Integer durationSec = videoItem.getDurationSec();
            String source = videoItem.getSource();
            Boolean bookmarked = videoItem.getBookmarked();
            Thumbnails thumbnails = videoItem.getThumbnails();
            String slug = videoItem.getSlug();

            DownloadStatus downloadStatus;
            // The download status depends only on isDownloadable: true gives CAN_DOWNLOAD and
            // false gives CANNOT_DOWNLOAD. The raw flag is passed to the constructor as well.
            if (videoItem.isDownloadable()) {
                downloadStatus = DownloadStatus.CAN_DOWNLOAD;
            } else {
                downloadStatus = DownloadStatus.CANNOT_DOWNLOAD;
            }

            VideoItem videoItem1 = new VideoItem(title, sequenceNumber, description, thumbnailUrl, playListVal, videoId, downloadable, videoPlayListId, slug
                    , language, lock, completed, durationSec, source, bookmarked, languageVideos, thumbnails, downloadStatus, null
                    , false, null, null, type, null, null, 0.0F, 62652416, null);
            return videoItem1;
        }
    }

    /**
     * Builds the subject model: the chapters mapped to ChapterItems in server order, the subject's
     * slug, name and id, and a chapter count.
     */
    public final SubjectDetailResModel toSubjectDetailsModel(BaseResponse<ChapterSubjectResponse> model) {
        Patch patch = EvdezoCrashReporter.getPatch(DataSource.class, "e", BaseResponse.class);
        if (patch != null && !patch.callSuper()) {
            return (SubjectDetailResModel) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{model}).toPatchJoinPoint());
        } else {
            SubjectDetailResModel subjectDetail;
            if (model.getStatusCode() == 200 && model.getData() != null) {
                ChapterSubjectResponse chapters = model.getData();
                List<Chapter> chapterList = chapters.getChapters();
                List<ChapterItem> mappedChapters;
                if (chapterList != null) {
                    mappedChapters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chapterList, 10));
                    for (Chapter chapter : chapterList) {
                        mappedChapters.add(a(chapter));
                    }
                } else {
                    mappedChapters = null;
                }
                // toMutableList copies the mapped chapters into a new mutable list, and a null
                // chapters field leaves the list null.
                List<ChapterItem> chapterItems = mappedChapters != null ? CollectionsKt.toMutableList(mappedChapters) : null;
                Subject2 subject = chapters.getSubject();
                String slug = subject.getSlug();
                Subject2 subjectForName = chapters.getSubject();
                String name = subjectForName.getName();
                Subject2 subjectForId = chapters.getSubject();
                int subjectId = subjectForId.getId();
                List<Chapter> allChapters = chapters.getChapters();
                // The count comes from the raw chapters list, or 0 when that list is null; 12
                // chapters give 12 items and a count of 12.
                int chapterCount = allChapters != null ? allChapters.size() : 0;
                // Success passes a null message and false as the last argument. The failure branch
                // passes the server message, empty strings, zero count and id, and true.
                subjectDetail = new SubjectDetailResModel(chapterItems, slug, name, chapterCount, subjectId, null, false);
            } else {
                subjectDetail = new SubjectDetailResModel(null, "", "", 0, 0, model.getMessage(), true);
            }
            return subjectDetail;
        }
    }

    /**
     * Copies a chapter's id, name, slug, progress, attempted count, sequence and level into a
     * ChapterItem whose goal item type is ALL.
     */
    private final ChapterItem a(Chapter chapterItem) {
        Object lchapterItem = chapterItem;
        Patch patch = EvdezoCrashReporter.getPatch(DataSource.class, "a", Chapter.class);
        if (patch != null && !patch.callSuper()) {
            return (ChapterItem) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{lchapterItem}).toPatchJoinPoint());
        } else {
            int sequence = chapterItem.getSequence();
            String name = chapterItem.getName();
            int attemptedCount = chapterItem.getAttemptedCount();
            int progress = chapterItem.getProgress();
            ChapterItem.GoalItemType type = ChapterItem.GoalItemType.ALL;
            int id = chapterItem.getId();
            int level = chapterItem.getLevel();
            String slug = chapterItem.getSlug();

            ChapterItem chapterItem1 = new ChapterItem(id, name, slug, progress, attemptedCount, sequence, level, type);
            chapterItem1.setGoalItemType(ChapterItem.GoalItemType.ALL);
            return chapterItem1;
        }
    }

    /**
     * Converts one language variant of a video; its download status comes from the parent video
     * item.
     */
    private final LanguageVideoItem a(LanguageVideo v, VideosItem videoItem) {
        Patch patch = EvdezoCrashReporter.getPatch(DataSource.class, "a", LanguageVideo.class, VideosItem.class);
        if (patch != null && !patch.callSuper()) {
            return (LanguageVideoItem) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{v, videoItem}).toPatchJoinPoint());
        } else {
            Integer videoId = v.getVideoId();
            // The numeric id becomes a string, so 42 gives "42" and null gives "".
            String languageVideoId = videoId == null ? "" : String.valueOf(videoId);
            String language = v.getLanguage();
            String thumbnail = v.getThumbnail();
            String title = v.getTitle();
            String duration = v.getDuration();
            SourceUrls sourceUrls = v.getSourceUrls();
            String videoUrl = v.getVideoUrl();
            DownloadStatus downloadStatus;
            if (videoItem.isDownloadable()) {
                downloadStatus = DownloadStatus.CAN_DOWNLOAD;
            } else {
                downloadStatus = DownloadStatus.CANNOT_DOWNLOAD;
            }
            LanguageVideoItem languageVideoItem = new LanguageVideoItem(v.getDeliverySource(), downloadStatus, duration, v.getLanguageAbbr(),
                    language, v.getYoutubeId(), languageVideoId, sourceUrls, v.getSubtitle(), null, 512, null);
            return languageVideoItem;
        }
    }

    /**
     * Converts one story into a StoryItem2 carrying the given playlist title and playlist id, and
     * copies the story's read time, title, sequence, story id, locked flag and watched flag.
     */
    private final StoryItem2 a(StoryItem storyItem, String playListTitle, Integer storyPlayListId) {
        Object localStoryItem = storyItem;
        Object localPlayListTitle = playListTitle;
        Object storyItemPlayListId = storyPlayListId;
        Patch patch = EvdezoCrashReporter.getPatch(DataSource.class, "a", StoryItem.class, String.class, Integer.class);
        if (patch != null && !patch.callSuper()) {
            return (StoryItem2) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{localStoryItem, localPlayListTitle, storyItemPlayListId}).toPatchJoinPoint());
        } else {
            String ss = storyItem.getReadTime();
            String sn = storyItem.getTitle();
            Integer si = storyItem.getSequenceNo();
            Integer position = storyItem.getStoryId();
            Boolean locked = storyItem.isLocked();
            Boolean completed = storyItem.isWatched();
            StoryItem2 storyItem1 = new StoryItem2(sn, ss, si, null
                    , playListTitle
                    , completed, locked, position, storyPlayListId, 8, null);
            return storyItem1;
        }
    }

    /**
     * Converts a chapter goal into a GoalItem under the section type that toChapterDetails
     * chooses, either LAST_VIEWED or ALL.
     */
    private final GoalItem a(ChapterBaseData.GoalsItem goalData, GoalItem.GoalType section) {
        Patch patch = EvdezoCrashReporter.getPatch(DataSource.class, "a", ChapterBaseData.GoalsItem.class, GoalItem.GoalType.class);
        if (patch != null && !patch.callSuper()) {
            return (GoalItem) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{goalData, section}).toPatchJoinPoint());
        } else {
            // The goal's name goes into the GoalItem's first argument, and its numeric id goes
            // into the last.
            String id = goalData.getName();
            Float progress = goalData.getProgress();
            // Progress arrives as a float and is truncated to a whole number
            int progressValue = progress != null ? (int) progress.floatValue() : 0;
            Integer langId = goalData.getSequenceNo();
            int position = goalData.getId();
            boolean watched = goalData.isLocked();
            return new GoalItem(id, progressValue, langId, section, watched, position);
        }
    }
}
