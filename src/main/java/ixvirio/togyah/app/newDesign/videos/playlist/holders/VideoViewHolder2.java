/*
 * Fills one playlist row with a Video's thumbnail, title, duration, two-digit sequence number,
 * watched, playing and locked state, and download controls, then restyles the row when it is drawn
 * as a card. bind must run before clicks carry item data, because it stores the Video that onClick
 * later reads to report a download status along with the clicked position. The state blocks in
 * bind run in a fixed order (watched, playing, locked, card style), and each later block may
 * overwrite visibility or colors that an earlier one set. The whole row and the download control
 * both send their clicks through this holder to the same listener.
 */
package ixvirio.togyah.app.newDesign.videos.playlist.holders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapter.videoPlayer.models.LectureItem;
import ixvirio.togyah.app.newDesign.videos.adapter.VideoAdapter;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.v3.chapter.ui.VideoDownloadStatusView;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatusKt;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Arrays;

import drarorex.library.utils.animation.ExtensionsKt;

/**
 * The constructor wires the click targets once, while bind runs each time the row shows an item,
 * so most state checks set the view on both branches to clear what the previous item left behind.
 */
@EvdezoInclude
public class VideoViewHolder2 extends VideoItemHolder implements View.OnClickListener {
    /**
     * Receives both row clicks and download clicks together with the adapter position.
     */
    private final VideoAdapter.OnVideoClickListener listener;
    private final Context context;
    /**
     * Holds the item from the latest bind and stays null until bind first runs; onClick then falls
     * back to default statuses.
     */
    private Video video;
    /**
     * When true, bind ends by removing the card's elevation and margins and switching to white,
     * translucent text, with a highlight for the playing item.
     */
    private final boolean cardStyle;
    /**
     * Gates the download controls: when false, even a downloadable, unlocked video shows none.
     */
    private final boolean downloadEnabled;

    /**
     * Looks up the two click targets once, so a layout without root_layout or download_video fails
     * here with NullPointerException rather than later.
     */
    public VideoViewHolder2(View itemView, Context context, VideoAdapter.OnVideoClickListener onClickListener, boolean cardStyle, boolean downloadEnabled) {
        super(itemView);
        this.context = context;
        this.listener = onClickListener;
        this.cardStyle = cardStyle;
        this.downloadEnabled = downloadEnabled;

        ConstraintLayout rootLayout = itemView.findViewById(R.id.root_layout);
        if (rootLayout == null) {
            throw new NullPointerException();
        }
        rootLayout.setOnClickListener(this);

        VideoDownloadStatusView downloadView = itemView.findViewById(R.id.download_video);
        if (downloadView == null) {
            throw new NullPointerException();
        }
        downloadView.setOnClickListener(this);
    }


    /**
     * The argument must be a Video or the cast throws ClassCastException; a null argument passes
     * the cast but is stopped by the first null check below with NullPointerException.
     */
    @Override
    public void bind(LectureItem youtubePlaylistItem) {
        video = (Video) youtubePlaylistItem;

        RequestManager glideRequests = Glide.with(context);
        Video video1 = video;
        if (video1 == null) {
            throw new NullPointerException();
        }
        // Glide loads the 240-size thumbnail into the image view and shows video_placeholder until
        // it arrives, with the request tied to the holder's context.
        DrawableRequestBuilder<String> requestBuilder = glideRequests.load(video1.getThumbnails().get240()).placeholder(R.drawable.video_placeholder);
        View view = itemView;
        AppCompatImageView video_thumbnail = view.findViewById(R.id.video_thumbnail);
        if (video_thumbnail == null) {
            throw new NullPointerException();
        }
        requestBuilder.into((ImageView) video_thumbnail);

        View view2 = itemView;
        TextViewPlus video_name = view2.findViewById(R.id.video_name);
        if (video_name == null) {
            throw new NullPointerException();
        }
        Video video2 = video;
        if (video2 == null) {
            throw new NullPointerException();
        }
        video_name.setText(video2.getTitle());

        View view3 = itemView;
        TextView video_duration = view3.findViewById(R.id.video_duration);
        if (video_duration == null) {
            throw new NullPointerException();
        }
        Video video3 = video;
        if (video3 == null) {
            throw new NullPointerException();
        }
        video_duration.setText(video3.getDuration());

        View view4 = itemView;
        TextViewPlus sequence_number = view4.findViewById(R.id.sequence_number);
        if (sequence_number == null) {
            throw new NullPointerException();
        }
        if (video == null) {
            throw new NullPointerException();
        }
        // %02d pads the number to at least two digits, so sequence 7 shows as "07", 12 as "12" and
        // 123 as "123".
        Object[] textArgs = new Object[]{video.getSequenceNumber()};
        sequence_number.setText((CharSequence) String.format("%02d", Arrays.copyOf(textArgs, textArgs.length)));

        if (video == null) {
            throw new NullPointerException();
        }
        // The watched label and the dim overlay are shown or hidden together, which also resets
        // them when the row previously held a watched item.
        if (video.isIsWatched()) {
            View view5 = itemView;
            TextViewPlus tv_watched = view5.findViewById(R.id.tv_watched);
            if (tv_watched == null) {
                throw new NullPointerException();
            }
            tv_watched.setVisibility(View.VISIBLE);

            View view6 = itemView;
            View view_watched_overlay = view6.findViewById(R.id.view_watched_overlay);
            if (view_watched_overlay == null) {
                throw new NullPointerException();
            }
            view_watched_overlay.setVisibility(View.VISIBLE);
        } else {
            View view5 = itemView;
            TextViewPlus tv_watched = view5.findViewById(R.id.tv_watched);
            if (tv_watched == null) {
                throw new NullPointerException();
            }
            tv_watched.setVisibility(View.GONE);

            View view6 = itemView;
            View view_watched_overlay = view6.findViewById(R.id.view_watched_overlay);
            if (view_watched_overlay == null) {
                throw new NullPointerException();
            }
            view_watched_overlay.setVisibility(View.GONE);
        }

        if (video == null) {
            throw new NullPointerException();
        }
        // This block runs after the watched block, so a playing item shows the playing strip and
        // overlay and hides the watched label even if it was watched. When the item is not
        // playing, the overlay and label keep what the watched block set.
        if (video.isIsPlaying()) {
            View view5 = itemView;
            LinearLayout ll_playing_video = view5.findViewById(R.id.ll_playing_video);
            if (ll_playing_video == null) {
                throw new NullPointerException();
            }
            ll_playing_video.setVisibility(View.VISIBLE);

            View view6 = itemView;
            View view_watched_overlay = view6.findViewById(R.id.view_watched_overlay);
            if (view_watched_overlay == null) {
                throw new NullPointerException();
            }
            view_watched_overlay.setVisibility(View.VISIBLE);

            View view7 = itemView;
            TextViewPlus tv_watched = view7.findViewById(R.id.tv_watched);
            if (tv_watched == null) {
                throw new NullPointerException();
            }
            tv_watched.setVisibility(View.GONE);
        } else {
            View view5 = itemView;
            LinearLayout ll_playing_video = view5.findViewById(R.id.ll_playing_video);
            if (ll_playing_video == null) {
                throw new NullPointerException();
            }
            ll_playing_video.setVisibility(View.GONE);
        }


        if (video == null) {
            throw new NullPointerException();
        }
        // The locked check runs last of the three and overrides them: a locked item hides the
        // watched label, shows the lock and overlay, greys its title and number, and passes both
        // download views to ExtensionsKt.hide. The else branch does not reset the overlay, so an
        // unlocked item that is watched or playing keeps it.
        if (video.isIsLocked()) {
            View view5 = itemView;
            TextViewPlus tv_watched = view5.findViewById(R.id.tv_watched);
            if (tv_watched == null) {
                throw new NullPointerException();
            }
            tv_watched.setVisibility(View.GONE);

            View view6 = itemView;
            AppCompatImageView imageView = view6.findViewById(R.id.iv_lock_icon);
            if (imageView == null) {
                throw new NullPointerException();
            }
            imageView.setVisibility(View.VISIBLE);

            View view7 = itemView;
            View view_watched_overlay = view7.findViewById(R.id.view_watched_overlay);
            if (view_watched_overlay == null) {
                throw new NullPointerException();
            }
            view_watched_overlay.setVisibility(View.VISIBLE);

            View view8 = itemView;
            TextViewPlus video_name2 = view8.findViewById(R.id.video_name);
            if (video_name2 == null) {
                throw new NullPointerException();
            }
            video_name2.setTextColor(ContextCompat.getColor(context, R.color.grey));

            View view9 = itemView;
            TextViewPlus sequence_number2 = view9.findViewById(R.id.sequence_number);
            if (sequence_number2 == null) {
                throw new NullPointerException();
            }
            sequence_number2.setTextColor(ContextCompat.getColor(context, R.color.grey));

            View view10 = itemView;
            TextViewPlus download_status = view10.findViewById(R.id.download_status);
            ExtensionsKt.hide(download_status);

            View view11 = itemView;
            VideoDownloadStatusView download_video = view11.findViewById(R.id.download_video);
            ExtensionsKt.hide(download_video);


        } else {
            View view5 = itemView;
            AppCompatImageView imageView = view5.findViewById(R.id.iv_lock_icon);
            if (imageView == null) {
                throw new NullPointerException();
            }
            imageView.setVisibility(View.GONE);

            View view6 = itemView;
            TextViewPlus video_name2 = view6.findViewById(R.id.video_name);
            if (video_name2 == null) {
                throw new NullPointerException();
            }
            // Unlocked items get a black title and an orangeLight number; the card-style block
            // below may overwrite both.
            video_name2.setTextColor(ContextCompat.getColor(context, R.color.black));
            View view7 = itemView;
            TextViewPlus sequence_number2 = view7.findViewById(R.id.sequence_number);
            if (sequence_number2 == null) {
                throw new NullPointerException();
            }
            sequence_number2.setTextColor(ContextCompat.getColor(context, R.color.orangeLight));

            // The download views go through show2 only when the video is downloadable and
            // downloads are enabled for this holder. In every other unlocked case both go through
            // hide, so a recycled row does not keep the previous item's controls.
            if (video != null && video.isDownloadable() && this.downloadEnabled) {
                View view8 = itemView;
                TextViewPlus download_status = view8.findViewById(R.id.download_status);
                ExtensionsKt.show2(download_status);

                View view9 = itemView;
                VideoDownloadStatusView download_video = view9.findViewById(R.id.download_video);
                ExtensionsKt.show2(download_video);

                View view10 = itemView;
                VideoDownloadStatusView videoDownloadStatusView = view10.findViewById(R.id.download_video);
                Video video4 = video;
                if (video4 == null) {
                    throw new NullPointerException();
                }
                DownloadStatus nestedItem = video4.getOfflineAvailabilityStatus();
                Video video5 = video;
                // The control receives the current offline status and progress; the 1f fallback
                // applies only to a null video, which the earlier checks already rule out.
                videoDownloadStatusView.setState(nestedItem, video5 != null ? video5.getDownloadProgress() : 1f);

                // The label text is the status's display text, or null when the video has no
                // status.
                DownloadStatus currentStatus = video != null ? video.getOfflineAvailabilityStatus() : null;
                String title = currentStatus != null ? DownloadStatusKt.getDisplayText(currentStatus) : null;

                View view11 = itemView;
                VideoDownloadStatusView download_video2 = view11.findViewById(R.id.download_video);
                Video video6 = video;
                // The expired flag is passed to the control separately from its status and
                // progress.
                download_video2.setExpired(video6 != null ? video6.isDownloadExpried() : false);


                View view12 = itemView;
                TextViewPlus download_status2 = view12.findViewById(R.id.download_status);
                Video video7 = video;
                // An expired download overrides the status label: an expired item shows "Expired"
                // instead of the display text of its status.
                download_status2.setText(video7 != null && video7.isDownloadExpried() ? (CharSequence) "Expired" : (CharSequence) title);
            } else {
                View view8 = itemView;
                TextViewPlus download_status = view8.findViewById(R.id.download_status);
                ExtensionsKt.hide(download_status);

                View view9 = itemView;
                VideoDownloadStatusView download_video = view9.findViewById(R.id.download_video);
                ExtensionsKt.hide(download_video);
            }

        }


        // Card style is applied after every other state, so its white text replaces the grey,
        // black or orangeLight colors set above, including on locked items.
        if (cardStyle) {
            View view5 = itemView;
            CardView card_view = view5.findViewById(R.id.card_view);
            if (card_view == null) {
                throw new NullPointerException();
            }
            // Zero elevation removes the card's shadow.
            card_view.setCardElevation(0);
            // With zero margins and zero elevation the card sits flush in its parent.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);

            View view6 = itemView;
            CardView card_view2 = view6.findViewById(R.id.card_view);
            if (card_view2 == null) {
                throw new NullPointerException();
            }
            card_view2.setLayoutParams(params);

            View view7 = itemView;
            TextViewPlus video_name2 = view7.findViewById(R.id.video_name);
            if (video_name2 == null) {
                throw new NullPointerException();
            }
            video_name2.setTextColor(ContextCompat.getColor(context, R.color.white));
            View view8 = itemView;
            TextViewPlus video_name3 = view8.findViewById(R.id.video_name);
            if (video_name3 == null) {
                throw new NullPointerException();
            }
            // Non-playing card text is dimmed through alpha, the title to 0.5 and the number to
            // 0.2. Setting these on every card bind also undoes the 1f that a previously playing
            // item was given.
            video_name3.setAlpha(0.5f);

            View view9 = itemView;
            TextViewPlus sequence_number2 = view9.findViewById(R.id.sequence_number);
            if (sequence_number2 == null) {
                throw new NullPointerException();
            }
            sequence_number2.setTextColor(ContextCompat.getColor(context, R.color.white));
            View view10 = itemView;
            TextViewPlus sequence_number3 = view10.findViewById(R.id.sequence_number);
            if (sequence_number3 == null) {
                throw new NullPointerException();
            }
            sequence_number3.setAlpha(0.2f);


            if (video == null) {
                throw new NullPointerException();
            }
            // The playing card gets a blue background and full-opacity text in the selected color;
            // other cards get a transparent background, which clears a highlight left by a
            // recycled row.
            if (video.isIsPlaying()) {
                View view11 = itemView;
                CardView card_view3 = view11.findViewById(R.id.card_view);
                if (card_view3 == null) {
                    throw new NullPointerException();
                }
                card_view3.setBackgroundColor(ContextCompat.getColor(context, R.color.blue));

                View view12 = itemView;
                TextViewPlus sequence_number4 = view12.findViewById(R.id.sequence_number);
                if (sequence_number4 == null) {
                    throw new NullPointerException();
                }
                sequence_number4.setTextColor(ContextCompat.getColor(context, R.color.video_selected_text_color));
                View view13 = itemView;
                TextViewPlus sequence_number5 = view13.findViewById(R.id.sequence_number);
                if (sequence_number5 == null) {
                    throw new NullPointerException();
                }
                sequence_number5.setAlpha(1f);

                View view14 = itemView;
                TextViewPlus video_name4 = view14.findViewById(R.id.video_name);
                if (video_name4 == null) {
                    throw new NullPointerException();
                }
                video_name4.setTextColor(ContextCompat.getColor(context, R.color.video_selected_text_color));
                View view15 = itemView;
                TextViewPlus video_name5 = view15.findViewById(R.id.video_name);
                if (video_name5 == null) {
                    throw new NullPointerException();
                }
                video_name5.setAlpha(1f);
            } else {
                View view11 = itemView;
                CardView card_view3 = view11.findViewById(R.id.card_view);
                if (card_view3 == null) {
                    throw new NullPointerException();
                }
                card_view3.setBackgroundColor(Color.TRANSPARENT);
            }
        }

    }

    /**
     * Routes the two registered click targets to the listener with the current adapter position.
     */
    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        // NO_POSITION means the holder is not currently tied to an adapter item, so the click is
        // dropped instead of reporting a position that does not exist.
        if (position != RecyclerView.NO_POSITION) {
            switch (v.getId()) {
                case R.id.download_video:
                    VideoAdapter.OnVideoClickListener onVideoClickListener = listener;
                    Video video1 = video;
                    // A missing video or status is reported as CAN_DOWNLOAD, passed to onItemClick
                    // together with the clicked view.
                    DownloadStatus status = video1 != null ? video1.getOfflineAvailabilityStatus() : null;
                    if (status == null) {
                        status = DownloadStatus.CAN_DOWNLOAD;
                    }
                    onVideoClickListener.onItemClick(position, v, status);
                    break;

                case R.id.root_layout:
                    // An expired download is reported to onItemMenuClick as UNKNOWN whatever its
                    // stored status. Otherwise the stored status is passed, again falling back to
                    // UNKNOWN for a missing video or status.
                    if (video != null ? video.isDownloadExpried() : false) {
                        listener.onItemMenuClick(position, DownloadStatus.UNKNOWN);
                    } else {
                        VideoAdapter.OnVideoClickListener onVideoClickListener2 = listener;
                        Video video2 = video;
                        DownloadStatus status2 = video2 != null ? video2.getOfflineAvailabilityStatus() : null;
                        if (status2 == null) {
                            status2 = DownloadStatus.UNKNOWN;
                        }
                        onVideoClickListener2.onItemMenuClick(position, status2);
                    }
                    break;
            }
        }
    }

}
