/*
 * Converts a SharedVideoResponse into the VideoPlayingModel the player shows, and is written as an
 * RxJava Function so it can be passed straight to map. apply casts its input and delegates to
 * toVideoPlayingModel, and each of them checks the crash reporter for a replacement patch first.
 * The mapping changes the Video object taken from the response before wrapping a Video from that
 * response in a new model.
 */
package ixvirio.togyah.app.newDesign.videos;

import ixvirio.togyah.app.newDesign.videos.models.SharedVideoData;
import ixvirio.togyah.app.newDesign.videos.models.SharedVideoResponse;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;

import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class VideoMapper<T, R> implements Function<T, R> {
    /**
     * One instance serves every caller and holds no state. Because the raw type lets it be cast to
     * any Function, a wrong input type only shows up as a ClassCastException inside apply.
     */
    public static final VideoMapper INSTANCE = new VideoMapper<>();

    @Override
    public Object apply(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoMapper.class, "apply", Object.class);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
        }
        // Any input other than a SharedVideoResponse fails on this cast.
        return toVideoPlayingModel((SharedVideoResponse) obj);
    }


    // Uses the video's language as active and default language and attaches the chapter name.
    public final VideoPlayingModel toVideoPlayingModel(SharedVideoResponse response) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoMapper.class, "a", SharedVideoResponse.class);
        if (patch != null && !patch.callSuper()) {
            return (VideoPlayingModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
        }
        // If the video content or its video is null, all three updates below are skipped and the
        // model is still built.
        SharedVideoData chapterData = response.getVideoContent();
        Video mappedVideo = chapterData != null ? chapterData.getVideo() : null;
        if (mappedVideo != null) {
            mappedVideo.setActiveLanguage(mappedVideo.getLanguage());
        }
        if (mappedVideo != null) {
            mappedVideo.setDefaultLanguage(mappedVideo.getLanguage());
        }
        if (mappedVideo != null) {
            SharedVideoData data = response.getVideoContent();
            // The chapter name lives on the content wrapper, not on the Video, so it is copied
            // down here. Without this copy, the model's video would carry no chapter name.
            mappedVideo.setChapterName(data != null ? data.getChapterName() : null);
        }
        SharedVideoData dataForModel = response.getVideoContent();
        // The first three strings are empty, the fifth argument is null and the last is zero. The
        // video is read from the response again, so a response with content but no video yields a
        // model whose video is null, not an exception.
        VideoPlayingModel model = new VideoPlayingModel("", "", "", dataForModel != null ? dataForModel.getVideo() : null, null, 0);
        return model;
    }
}
