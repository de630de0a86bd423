/*
 * Drives one video player for the video screen: it builds a playback source from the current
 * video's delivery settings, merged with a WebVTT subtitle source when the video has one, and
 * starts playback. As load and player events arrive, it reports buffering, pause, end and errors
 * to the presenter callbacks, and logs a bitrate analytics event after each completed load. When
 * playback becomes ready, it builds quality and speed menus from the track selector's mapped
 * tracks, and the user's choices go back through the track selector and the player. The quality
 * menu must be built before a quality is chosen, because building it fills selectedRendererIndex
 * and trackGroupArray.
 */
package ixvirio.togyah.app.newDesign.videos.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.newDesign.videos.menu2.VideoMenuItem;
import ixvirio.togyah.app.newDesign.videos.models.LanguageSpecificVideo;
import ixvirio.togyah.app.newDesign.videos.models.SourceUrls;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Passed as the listener to the media source in buildMediaSource, so the load callbacks below are
 * delivered through the Handler created there.
 */
@EvdezoInclude
public class ExoVideoPresenter extends BaseVideoPresenter implements MediaSourceEventListener, Player.EventListener  {

    private final ExoPlayer player;
    private final DefaultDataSourceFactory dataSourceFactory;
    private final DefaultTrackSelector trackSelector;
    private final com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory mediaSourceFactory;
    /**
     * Replaced each time buildQualityList runs and read by onQualitySelected; it is never null
     * afterwards because a missing group becomes an empty array.
     */
    public TrackGroupArray trackGroupArray;
    private final com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter;
    private final Format subtitleFormat;
    private final String logTag = "exo-test";

    /**
     * Stays -1 until buildQualityList finds a renderer index whose player.getRendererType(i) returns 2;
     * onQualitySelected uses this index in both branches.
     */
    private int selectedRendererIndex = -1;

    /**
     * Set on state 2 and cleared on the next state 3, so onBufferingChanged(false) fires once per
     * buffering spell rather than on every ready event.
     */
    private boolean buffering;

    @EvdezoInclude
    public enum Bitrate {
        BITRATE_360(504450),
        BITRATE_480(877385),
        BITRATE_720(1696124),
        BITRATE_1080(3260733);

        private final int rate;

        Bitrate(int rate) {
            this.rate = rate;
        }
    }
    /**
     * True until a fixed quality is chosen, and reset by choosing Auto; it is sent as the auto
     * field of every bitrate event.
     */
    private boolean autoQuality = true;

    public ExoVideoPresenter(final androidx.appcompat.app.AppCompatActivity context, final ExoPlayer exoPlayer,
                             DefaultTrackSelector trackSelector) {
        super(context);
        this.trackSelector = trackSelector;
        player = exoPlayer;
        // The same meter instance is handed to the data source factory, so the factory shares it.
        bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
        // Passes the app's display label, read from the package manager, to Util.getUserAgent together with the
        // context.
        dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()),
                bandwidthMeter);
        // Built on dataSourceFactory; buildMediaSource wraps this factory for every main source.
        mediaSourceFactory = new com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory(dataSourceFactory);
        // Built once with MIME type text/vtt and language en, and reused for every subtitle source
        // that playVideo creates.
        subtitleFormat = Format.createTextSampleFormat(null, "text/vtt", -1, "en");
    }

    public String getTag() {
        return logTag;
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {
        // Null video, video id and user id are all logged as empty strings, so every key is always
        // present.
        HashMap params = new HashMap();
        params.put("ui_context", "video-bitrate");
        LanguageSpecificVideo video = getVideo();
        String videoId = video != null ? video.getId() : null;
        params.put("video-id", videoId != null ? videoId : "");
        String uid = ExtensionsKt.getPreferenceHelper((Context) getContext()).getUserId();
        params.put("user-id", uid == null ? "" : uid);

        Format trackFormat = mediaLoadData != null ? mediaLoadData.trackFormat : null;
        // The expression "" + null gives the text null, so a load without format data still logs a
        // quality value.
        params.put("quality", "" + (trackFormat != null ? trackFormat.bitrate : null));
        params.put("auto", "" + autoQuality);

        ExtensionsKt.viewEventWithParams((Context) getContext(), "video-bitrate-track", params);
    }

    @Override
    public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        // Forwards the load error's localized message, or null when no exception came with the
        // event.
        if(getCallbacks() != null) {
            getCallbacks().onSourceSelected(error != null? error.getLocalizedMessage() : null);
        }
    }

    @Override
    public void seekTo(Long timeStampMs) {
        // A null timestamp is ignored, so the player is left where it is.
        if (timeStampMs != null)
            player.seekTo(timeStampMs);
    }

    @Override
    public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {}

    @Override
    public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

    }

    @Override
    public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {

    }

    @Override
    public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.MediaLoadData mediaLoadData) {

    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {}

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPositionDiscontinuity(int position) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Without callbacks the whole event is dropped, including any change to the buffering
        // flag.
        if (getCallbacks() == null) return;
        switch (playbackState) {
            // idle
            case 1: {
                break;
            }
            // buffering
            case 2: {
                buffering = true;
                if(getCallbacks() != null) getCallbacks().onBufferingChanged(true);
                break;
            }
            // ready
            case 3: {
                if(buffering) {
                    buffering = false;
                    getCallbacks().onBufferingChanged(false);
                }

                // Every ready state with playWhenReady true reports playing and rebuilds both
                // menus; a ready state while not playing reports a pause.
                if(playWhenReady) {
                    showMenuOptions();
                } else {
                    getCallbacks().onPlaybackStopped();
                }
                break;
            }
            // ended
            case 4: {
                getCallbacks().onPlaybackEnded();
                break;
            }
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The string stays empty when the error is null, or when a renderer error is not of the
        // decoder class tested below; onError still receives that empty string.
        String errorString = "";
        if (error != null) {
            switch (error.type) {
                // source error
                case 0:
                    IOException exception = error.getSourceException();
                    errorString = "TYPE_SOURCE: " + exception.getLocalizedMessage();
                    break;
                // unexpected error
                case 2:
                    errorString = "TYPE_UNEXPECTED: " + error.getUnexpectedException().getMessage();
                    break;
                // renderer error
                case 1:
                    Exception rendererException = error.getRendererException();
                    if (rendererException instanceof com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException) {
                        com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                                (com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException) rendererException;
                        // With a null decoderName, the message says why no decoder was found: the query
                        // itself failed, a secure decoder was needed, or none exists. Otherwise it
                        // names the decoder that failed to start.
                        if (decoderInitializationException.decoderName == null) {
                            if (decoderInitializationException.getCause() instanceof com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException) {
                                errorString = "error_querying_decoders";
                            } else if (decoderInitializationException.secureDecoderRequired) {
                                errorString = "error_no_secure_decoder - " + decoderInitializationException.mimeType;
                            } else {
                                errorString = "error_no_decoder - " + decoderInitializationException.mimeType;
                            }
                        } else {
                            errorString = "error_instantiating_decoder - " + decoderInitializationException.decoderName;
                        }
                    }
            }
        }
        if(getCallbacks() != null) {
            getCallbacks().onSourceSelected(errorString);
        }
    }

    private void showMenuOptions() {
        getCallbacks().onPlaybackStarted();
        ArrayList<VideoMenuItem> qualityList = buildQualityList();
        ArrayList<VideoMenuItem> speedList = buildSpeedList();

        PlaylistCallbacks callbacks = getCallbacks();

        // The defaults are the Auto entry at index 0 of the quality list and the 1x entry at index
        // 2 of the speed list.
        if(callbacks != null) callbacks.onPlaylistChanged(qualityList, qualityList.get(0), speedList, speedList.get(2));
    }

    @Override
    public void onSpeedSelected(VideoMenuItem videoMenuItem) {
        super.onSpeedSelected(videoMenuItem);
        // Passes the item's value, for example 1.25f for "1.25x", together with a fixed 1.0f.
        player.setPlaybackParameters(new PlaybackParameters(videoMenuItem.getValue(), 1.0f));
    }

    private ArrayList<VideoMenuItem> buildQualityList() {
        final com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();

        // With no mapped track info, the loop runs once and only tests renderer 0. The group
        // lookup then yields null, which becomes an empty TrackGroupArray.
        int rendererCount = mappedTrackInfo != null ? mappedTrackInfo.length : 1;
        for (int i = 0; i < rendererCount; i++) {
            TrackGroupArray trackInfo = mappedTrackInfo != null ? mappedTrackInfo.getTrackGroups(i) : null;
            if(trackInfo != null) ExtensionsKt.printWithTag(trackInfo, getTag());
            // 2 is the video track type
            if (player.getRendererType(i) == 2) {
                selectedRendererIndex = i;
                break;
            }
        }

        TrackGroupArray trackGroups = mappedTrackInfo != null ? mappedTrackInfo.getTrackGroups(selectedRendererIndex) : null;
        trackGroupArray = trackGroups == null ? new TrackGroupArray() : trackGroups;

        ArrayList<VideoMenuItem> videoMenuItems = new ArrayList<>();

        // Auto always comes first with value -1; onQualitySelected treats any negative value as
        // automatic selection.
        videoMenuItems.add(new VideoMenuItem("Auto", -1));

        // Only the first track group is listed, and each entry's value is its index in that group.
        // For example, formats with height of 360 and 720 give Auto(-1), 360p(0) and 720p(1).
        for (int index = 0; trackGroupArray.length > 0 && index < trackGroupArray.get(0).length; index++) {
            Format format = trackGroupArray.get(0).getFormat(index);
            VideoMenuItem item = new VideoMenuItem(format.height + "p", index);
            videoMenuItems.add(item);
        }

        return videoMenuItems;
    }

    @Override
    public void onQualitySelected(VideoMenuItem videoQuality) {
        // Non-negative values are indexes taken from buildQualityList; -1 comes from the Auto
        // entry.
        int rate = (int) videoQuality.getValue();
        if(rate >= 0) {
            final com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
            final com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();

            DefaultTrackSelector.SelectionOverride selectionOverride =
                    new DefaultTrackSelector.SelectionOverride(0, rate);
            // Builds new parameters from the selector's current ones, adding an override for the
            // stored renderer and track groups, then applies them.
            trackSelector.setParameters(trackSelector.buildUponParameters().setSelectionOverride(selectedRendererIndex, trackGroupArray, selectionOverride).build());
            autoQuality = false;
        } else {
            // The default parameters are applied first, then the same renderer's groups are passed
            // without an override, so the selector picks tracks itself again.
            applyDefaultBitrate();
            trackSelector.setParameters(
                    trackSelector.buildUponParameters().clearSelectionOverride(selectedRendererIndex, trackGroupArray).build());
            autoQuality = true;
        }
    }

    private ArrayList<VideoMenuItem> buildSpeedList() {
        ArrayList<VideoMenuItem> videoSpeeds = new ArrayList<>();

        videoSpeeds.add(new VideoMenuItem("0.5x", 0.5f));
        videoSpeeds.add(new VideoMenuItem("0.75x", 0.75f));
        videoSpeeds.add(new VideoMenuItem("1x", 1f));
        videoSpeeds.add(new VideoMenuItem("1.25x", 1.25f));
        videoSpeeds.add(new VideoMenuItem("1.5x", 1.5f));
        videoSpeeds.add(new VideoMenuItem("1.75x", 1.75f));
        videoSpeeds.add(new VideoMenuItem("2x", 2f));

        return videoSpeeds;
    }

    public final DefaultDataSourceFactory getDataSourceFactory() {
        return dataSourceFactory;
    }

    @Override
    public void setVideo(LanguageSpecificVideo video) {
        super.setVideo(video);
    }

    @Override
    public void playVideo() {
        MediaSource mediaSource = buildMediaSource();

        if(mediaSource == null) {
            Toast.makeText((Context) getContext(), "Error while playing video. Try again!", Toast.LENGTH_SHORT).show();

            return;
        }

        // A blank or missing subtitle leaves the main source unwrapped. Otherwise a single-sample
        // subtitle source with an unset duration is combined with it.
        if(!StringUtils.isBlank(getVideo() != null? getVideo().getSubtitle() : null)) {
            Uri subtitleUri = Uri.parse(getVideo() != null? getVideo().getSubtitle() : null);
            SingleSampleMediaSource.Factory subtitleSourceBuilder =
                    new SingleSampleMediaSource.Factory(dataSourceFactory);
            SingleSampleMediaSource subtitleSource = subtitleSourceBuilder.createMediaSource(
                    subtitleUri,
                    subtitleFormat,
                    C.TIME_UNSET
            );
            mediaSource = new com.google.android.exoplayer2.source.MergingMediaSource(
                    mediaSource,
                    subtitleSource
            );
        }

        // The selector parameters are reset to the default before the finished source is handed to
        // the player with player.prepare(mediaSource).
        player.setPlayWhenReady(true);
        applyDefaultBitrate();
        player.prepare(mediaSource);

    }

    public MediaSource buildMediaSource() {
        Uri uri = getVideoUri();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, and the listener events arrive on that thread.
        com.google.android.exoplayer2.source.hls.HlsMediaSource mediaSource = new com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory(mediaSourceFactory)
                .setAllowChunklessPreparation(true)
                .createMediaSource(uri, new Handler(), this);

        return mediaSource;
    }

    public Uri getVideoUri() {
        String deliverySource = getVideo() != null ? getVideo().getDeliverySource() : null;
        SourceUrls sourceUrls = getVideo() != null ? getVideo().getSourceUrls() : null;
        // a missing delivery source falls back to limelight
        switch (deliverySource != null ? deliverySource : "") {
            case "cloudfront":
                return Uri.parse(sourceUrls != null ? sourceUrls.getCloudfront() : null);
            case "limelight":
                return Uri.parse(sourceUrls != null ? sourceUrls.getLimelight() : null);
            case "youtube":
                // A youtube source yields an empty Uri instead of a stream address.
                return Uri.EMPTY;
            default:
                // Any value other than the three names, including a null video, uses the limelight
                // URL; a null SourceUrls passes null to Uri.parse.
                return Uri.parse(sourceUrls != null ? sourceUrls.getLimelight() : null);
        }
    }

    private void applyDefaultBitrate() {
        // Builds fresh parameters with the BITRATE_480 rate as the maximum, replacing any quality
        // override set earlier.
        trackSelector.setParameters(new DefaultTrackSelector.ParametersBuilder().setMaxVideoBitrate(Bitrate.BITRATE_480.rate).build());
    }

    @Override
    public void pause() {
        super.pause();
        player.setPlayWhenReady(false);
    }

    @Override
    public void release() {
        super.release();
        // The base release runs first, then player.release() and player.removeListener(this) are called with this
        // presenter as the argument.
        player.release();
        player.removeListener(this);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public long getPlaybackPosition() {
        // Unlike getCurrentPosition, this checks for a null player and returns 0 in that case.
        return player != null ? player.getCurrentPosition() : 0L;
    }


}
