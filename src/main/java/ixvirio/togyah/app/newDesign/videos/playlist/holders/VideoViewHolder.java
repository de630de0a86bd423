/*
 * Renders one video row in a playlist and reports taps on the row or its download button. The
 * constructor makes this holder the click listener for both views. bind stores the item in the
 * video field and sets the thumbnail, title, duration, divider, locked or watched state, sequence
 * number, download button and playing highlight. onClick later reads that same field to choose the
 * status it reports. Each visual state is set in both directions because RecyclerView reuses
 * holders for other rows. Both methods check EvdezoCrashReporter first and run a returned patch
 * instead of their body unless it asks for callSuper.
 */
package ixvirio.togyah.app.newDesign.videos.playlist.holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapter.videoPlayer.models.LectureItem;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.adapter.VideoAdapter;
import ixvirio.togyah.app.v3.chapter.ui.VideoDownloadStatusView;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Arrays;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class VideoViewHolder extends VideoItemHolder implements View.OnClickListener {

    /**
     * Item from the latest bind; it stays null until bind first runs, and onClick then falls back
     * to default statuses.
     */
    private Video video;
    private final Context context;
    private final VideoAdapter.OnVideoClickListener clickListener;
    /**
     * When false, the download button stays hidden for every unlocked video, whatever the video
     * itself allows.
     */
    private final boolean downloadEnabled;

    public VideoViewHolder(View view, Context context, VideoAdapter.OnVideoClickListener onVideoClickListener, boolean downloadEnabled) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(onVideoClickListener, "onClickListener");
        this.context = context;
        this.clickListener = onVideoClickListener;
        this.downloadEnabled = downloadEnabled;
        // Listeners are attached once here and not in bind, because these views stay with the
        // holder across rebinds; a view missing from the layout simply gets no listener.
        VideoDownloadStatusView downloadButton = (VideoDownloadStatusView) view.findViewById(R.id.download_button);
        if (downloadButton != null) {
            downloadButton.setOnClickListener(this);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.parentView);
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(this);
        }
    }

    @Override
    public void bind(LectureItem lectureItem) {
        // A remotely delivered patch, when present, replaces this method's body.
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(VideoViewHolder.class, "bind", LectureItem.class);
        if (evdezoPatch == null || evdezoPatch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(lectureItem, "youtubePlaylistItem");
            // Only Video items may reach this holder; any other LectureItem fails the cast. The
            // field is kept so that onClick can read the status later.
            this.video = (Video) lectureItem;
            View view = this.itemView;
            if (view != null) {
                RequestManager requestManager = Glide.with(view.getContext());
                Video video2 = this.video;
                if (video2 == null) {
                    Intrinsics.throwNpe();
                }
                // Glide shows video_placeholder until the thumbnail arrives, and into() below
                // replaces any earlier request on the same ImageView of a recycled row.
                DrawableRequestBuilder<String> thumbnailRequest = requestManager.load(video2.getThumbnails().get240()).placeholder(R.drawable.video_placeholder);
                ImageView imageView = (ImageView) view.findViewById(R.id.image_video);
                // image_video is required in the layout; without it bind throws a
                // NullPointerException.
                if (imageView == null) {
                    Intrinsics.throwNpe();
                }
                thumbnailRequest.into(imageView);
                TextViewPlus playlistTittle = (TextViewPlus) view.findViewById(R.id.playlist_title);
                if (playlistTittle != null) {
                    Video video3 = this.video;
                    if (video3 == null) {
                        Intrinsics.throwNpe();
                    }
                    playlistTittle.setText((CharSequence) video3.getTitle());
                }
                // The timer is made visible on every bind and then filled with the item's duration
                // string.
                TextViewPlus timer = (TextViewPlus) view.findViewById(R.id.timer);
                if (timer != null) {
                    timer.setVisibility(View.VISIBLE);
                }
                TextViewPlus timer2 = (TextViewPlus) view.findViewById(R.id.timer);
                if (timer2 != null) {
                    timer2.setText((CharSequence) ((Video) lectureItem).getDuration());
                }
                // view_video is gone on the first row and visible on every other
                // row. Both cases are set because the holder may be recycled to a different
                // position.
                if (getAdapterPosition() == 0) {
                    View view_video2 = view.findViewById(R.id.view_video);
                    if (view_video2 != null) {
                        view_video2.setVisibility(View.GONE);
                    }
                } else {
                    View view_video3 = view.findViewById(R.id.view_video);
                    if (view_video3 != null) {
                        view_video3.setVisibility(View.VISIBLE);
                    }
                }
                Video video4 = this.video;
                // A locked video gets remove on the sequence number and seen mark, show on the
                // lock icon and overlay, and hide on the download button. isSeenView,
                // view_watched_overlay and download_button must exist in the layout, or the null
                // checks throw.
                if (video4 != null && video4.isIsLocked()) {
                    TextViewPlus textViewSequenceNumber = (TextViewPlus) view.findViewById(R.id.textViewSequenceNumber);
                    if (textViewSequenceNumber != null) {
                        ExtensionsKt.remove((View) textViewSequenceNumber);
                    }
                    AppCompatImageView imageIslocked = (AppCompatImageView) view.findViewById(R.id.image_islocked);
                    if (imageIslocked != null) {
                        ExtensionsKt.show((View) imageIslocked);
                    }
                    View videoIsSeen = view.findViewById(R.id.isSeenView);
                    Intrinsics.checkExpressionValueIsNotNull((Object) videoIsSeen, "isSeenView");
                    ExtensionsKt.remove(videoIsSeen);
                    View view_video4 = view.findViewById(R.id.view_watched_overlay);
                    if (view_video4 == null) {
                        Intrinsics.throwNpe();
                    }
                    ExtensionsKt.show(view_video4);
                    VideoDownloadStatusView downloadButton = (VideoDownloadStatusView) view.findViewById(R.id.download_button);
                    Intrinsics.checkExpressionValueIsNotNull((Object) downloadButton, "download_button");
                    ExtensionsKt.hide(downloadButton);
                } else {
                    Video video5 = this.video;
                    // The seen mark is shown only when the video is marked watched; an unwatched
                    // video gets remove on it.
                    if (video5 == null || !video5.isIsWatched()) {
                        View videoIsSeen2 = view.findViewById(R.id.isSeenView);
                        Intrinsics.checkExpressionValueIsNotNull((Object) videoIsSeen2, "isSeenView");
                        ExtensionsKt.remove(videoIsSeen2);
                    } else {
                        View videoWatchedIcon = view.findViewById(R.id.isSeenView);
                        Intrinsics.checkExpressionValueIsNotNull((Object) videoWatchedIcon, "isSeenView");
                        ExtensionsKt.show(videoWatchedIcon);
                    }
                    // Numbers are one-based. Positions 0 to 9 are padded to two digits, so 0 shows
                    // 01 and 9 shows 10. From position 10 the plain number is used, so 10 shows
                    // 11.
                    if (getAdapterPosition() > 9) {
                        TextViewPlus textViewSequenceNumber2 = (TextViewPlus) view.findViewById(R.id.textViewSequenceNumber);
                        if (textViewSequenceNumber2 != null) {
                            textViewSequenceNumber2.setText((CharSequence) String.valueOf(getAdapterPosition() + 1));
                        }
                    } else {
                        TextViewPlus textViewSequenceNumber3 = (TextViewPlus) view.findViewById(R.id.textViewSequenceNumber);
                        if (textViewSequenceNumber3 != null) {
                            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                            Object[] formatArgs = {Integer.valueOf(getAdapterPosition() + 1)};
                            String format = String.format("%02d", Arrays.copyOf(formatArgs, formatArgs.length));
                            Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
                            textViewSequenceNumber3.setText((CharSequence) format);
                        }
                    }
                    // Shown again because the locked branch may have removed it while this holder
                    // displayed an earlier row.
                    TextViewPlus textViewSequenceNumber4 = (TextViewPlus) view.findViewById(R.id.textViewSequenceNumber);
                    if (textViewSequenceNumber4 != null) {
                        ExtensionsKt.show(textViewSequenceNumber4);
                    }
                    // Undoes the locked state: the lock icon gets remove and the overlay gets
                    // hide.
                    AppCompatImageView imageIslocked2 = (AppCompatImageView) view.findViewById(R.id.image_islocked);
                    if (imageIslocked2 != null) {
                        ExtensionsKt.remove((View) imageIslocked2);
                    }
                    View watchedOverlay = view.findViewById(R.id.view_watched_overlay);
                    if (watchedOverlay != null) {
                        ExtensionsKt.hide(watchedOverlay);
                    }
                    Video video6 = this.video;
                    // The button is hidden unless the video is downloadable and downloads are
                    // enabled for this holder.
                    if (video6 == null || !video6.isDownloadable() || !this.downloadEnabled) {
                        VideoDownloadStatusView downloadButton2 = (VideoDownloadStatusView) view.findViewById(R.id.download_button);
                        Intrinsics.checkExpressionValueIsNotNull((Object) downloadButton2, "download_button");
                        ExtensionsKt.hide(downloadButton2);
                    } else {
                        VideoDownloadStatusView downloadButton3 = (VideoDownloadStatusView) view.findViewById(R.id.download_button);
                        Intrinsics.checkExpressionValueIsNotNull((Object) downloadButton3, "download_button");
                        ExtensionsKt.show(downloadButton3);
                        VideoDownloadStatusView videoDownloadStatusView = (VideoDownloadStatusView) view.findViewById(R.id.download_button);
                        Video video7 = this.video;
                        // A downloadable video must carry a non-null status and a non-null expiry
                        // flag; if either is null, bind throws before setState or setExpired runs.
                        DownloadStatus offlineAvailabilityStatus = video7 != null ? video7.getOfflineAvailabilityStatus() : null;
                        if (offlineAvailabilityStatus == null) {
                            Intrinsics.throwNpe();
                        }
                        Video video8 = this.video;
                        // The status view receives both the status and the video's current
                        // download progress.
                        videoDownloadStatusView.setState(offlineAvailabilityStatus, video8 != null ? video8.getDownloadProgress() : 1.0f);
                        Video video9 = this.video;
                        if (video9 != null) {
                            video9.getOfflineAvailabilityStatus();
                        }
                        VideoDownloadStatusView expiryStatusView = (VideoDownloadStatusView) view.findViewById(R.id.download_button);
                        Video videoForExpiry = this.video;
                        Boolean downloadExpired = videoForExpiry != null ? videoForExpiry.isDownloadExpried() : null;
                        if (downloadExpired == null) {
                            Intrinsics.throwNpe();
                        }
                        expiryStatusView.setExpired(downloadExpired);
                    }
                }
                Video video10 = this.video;
                if (video10 == null) {
                    Intrinsics.throwNpe();
                }
                // The playing video gets video_play_bg_color and a visible playing icon. Any other
                // video gets a white background and the icon set to INVISIBLE, which
                // keeps the icon's space in the layout. Both cases are set so a recycled row loses
                // an old highlight.
                if (video10.isIsPlaying()) {
                    view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.video_play_bg_color));
                    AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.iv_playlist_video_playing);
                    Intrinsics.checkExpressionValueIsNotNull((Object) appCompatImageView, "iv_playlist_video_playing");
                    appCompatImageView.setVisibility(View.VISIBLE);
                    return;
                }
                // White background and an INVISIBLE icon for a video that is not playing.
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.white));
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.iv_playlist_video_playing);
                Intrinsics.checkExpressionValueIsNotNull((Object) appCompatImageView2, "iv_playlist_video_playing");
                appCompatImageView2.setVisibility(View.INVISIBLE);
                return;
            }
            return;
        }
        // Patched path: the join point carries this holder and the item as its only argument.
        evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{lectureItem}).toPatchJoinPoint());
    }

    @Override
    public void onClick(View view) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(VideoViewHolder.class, "onClick", View.class);
        if (evdezoPatch == null || evdezoPatch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(view, "v");
            // -1 is RecyclerView.NO_POSITION, returned when the holder has no current adapter
            // position; such clicks are dropped without calling the listener.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition != -1) {
                switch (view.getId()) {
                    // Download tap: reports the position, the tapped view and the status, using
                    // CAN_DOWNLOAD when the video or its status is null.
                    case R.id.download_button:
                        VideoAdapter.OnVideoClickListener onVideoClickListener = this.clickListener;
                        Video video2 = this.video;
                        DownloadStatus offlineAvailabilityStatus = video2 != null ? video2.getOfflineAvailabilityStatus() : null;
                        if (offlineAvailabilityStatus == null) {
                            offlineAvailabilityStatus = DownloadStatus.CAN_DOWNLOAD;
                        }
                        onVideoClickListener.onItemClick(adapterPosition, view, offlineAvailabilityStatus);
                        return;
                    // Row tap: reports the position and status through onItemMenuClick, using
                    // UNKNOWN when the video or its status is null. Clicks from any other view id
                    // are ignored.
                    case R.id.parentView:
                        VideoAdapter.OnVideoClickListener onVideoClickListener2 = this.clickListener;
                        Video video3 = this.video;
                        DownloadStatus offlineAvailabilityStatus2 = video3 != null ? video3.getOfflineAvailabilityStatus() : null;
                        if (offlineAvailabilityStatus2 == null) {
                            offlineAvailabilityStatus2 = DownloadStatus.UNKNOWN;
                        }
                        onVideoClickListener2.onItemMenuClick(adapterPosition, offlineAvailabilityStatus2);
                        return;
                    default:
                        return;
                }
            }
        } else {
            // Patched path: the join point carries this holder and the clicked view.
            evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
        }
    }
}
