/*
 * Shows a mixed list of playlist headers, video rows and video title blocks in one RecyclerView.
 * Each LectureItem reports its own view type, which picks the layout and holder class; the
 * holder's constructor binds its views through the generated binding classes, and bind casts the
 * item to the model class its type implies and fills the views. Because holders are reused across
 * positions, every bind sets each view's text, image and visibility again. Video rows report taps
 * back through the listener as adapter positions.
 */
package ixvirio.togyah.app.chapter.videoPlayer.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistTitle;
import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubeVideo;
import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubeVideoTitle;
import ixvirio.togyah.app.chapter.videoPlayer.models.LectureItem;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class YoutubePlaylistAdapter extends RecyclerView.Adapter<YoutubePlaylistAdapter.BaseViewHolder> {

    /**
     * Starts empty, so the count is 0 and nothing is drawn until setItems is called.
     */
    private List<LectureItem> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private Context context;

    public YoutubePlaylistAdapter(Context context, OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    /**
     * Stores the caller's list itself, not a copy, and redraws every row, so later changes to that
     * list appear only after another notify call.
     */
    public void setItems(List<LectureItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type code is returned as is, so it has to match one of the three codes
        // handled in onCreateViewHolder.
        return items.get(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder viewHolder = null;
        View view;

        // View types: 0 = playlist title, 1 = video, 2 = video title
        if (viewType == 1) {
            view = inflater.inflate(R.layout.view_youtube_playlist_video, parent, false);
            // Video rows get the adapter's context for image loading and the listener for taps;
            // the other two holders take only the view.
            viewHolder = new YoutubeVideoVH(view, context, itemClickListener);
        } else if (viewType == 0) {
            view = inflater.inflate(R.layout.view_youtube_playlist_title, parent, false);
            viewHolder = new VideoProviderVH(view);
        } else if (viewType == 2) {
            view = inflater.inflate(R.layout.view_youtube_video_title, parent, false);
            viewHolder = new VideoTitleVH(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // Each holder casts the item to the class it expects, so an item whose type code does not
        // match its class throws ClassCastException here.
        viewHolder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the same list the adapter reads from, so a caller can map a clicked position back to
     * its item.
     */
    public List<LectureItem> getItems() {
        return items;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @EvdezoInclude
    static class YoutubeVideoVH extends BaseViewHolder implements View.OnClickListener {
        @BindView(R.id.video_thumbnail)
        AppCompatImageView videoThumbnailIV;

        @BindView(R.id.video_name)
        TextViewPlus videoNameTV;

        @BindView(R.id.video_duration)
        TextViewPlus videoDurationTV;

        @BindView(R.id.lock_status_indicator)
        AppCompatImageView lockStatusIndicator;

        @BindView(R.id.sequence_number)
        TextViewPlus sequenceNumberTV;

        @BindView(R.id.is_watched_text)
        TextViewPlus isWatchedText;

        @BindView(R.id.is_watched_overlay)
        View isWatchedOverlay;

        private Context context;
        private YoutubeVideo video;
        private OnItemClickListener clickListener;

        public YoutubeVideoVH(View view, Context context, OnItemClickListener clickListener) {
            // The base constructor binds the annotated views first, so they are set before the
            // listener and context are stored.
            super(view);

            view.setOnClickListener(this);
            this.context = context;
            this.clickListener = clickListener;
        }

        @Override
        public void bind(LectureItem item) {
            video = (YoutubeVideo) item;

            // Glide shows the placeholder until the thumbnail loads and cancels any earlier load
            // into this reused image view.
            Glide.with(context)
                    .load(video.getThumbnailUrl(context))
                    .placeholder(R.drawable.video_placeholder)
                    .into(videoThumbnailIV);

            videoNameTV.setText(video.getTitle());
            videoDurationTV.setText(video.getDuration());
            // Pads to at least two digits: 7 shows as "07", 12 as "12", and 123 stays "123".
            sequenceNumberTV.setText(String.format("%02d", video.getSequenceNumber()));

            // Both branches set visibility explicitly so a recycled holder that last showed a
            // watched video does not keep the overlay.
            if (video.isWatched()) {
                isWatchedText.setVisibility(View.VISIBLE);
                isWatchedOverlay.setVisibility(View.VISIBLE);
            } else {
                isWatchedText.setVisibility(View.GONE);
                isWatchedOverlay.setVisibility(View.GONE);
            }

            // The icon is set on both branches for the same reason: a reused holder must not keep
            // the previous row's lock icon.
            if (video.isLocked()) {
                lockStatusIndicator.setImageResource(R.drawable.ic_lock);
            } else {
                lockStatusIndicator.setImageResource(R.drawable.play_video);
            }
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is pending,
            // and that value is passed to the listener unchanged.
            clickListener.onItemClick(getAdapterPosition());
        }
    }

    @EvdezoInclude
    static class VideoProviderVH extends BaseViewHolder {
        private PlaylistTitle playlist;

        @BindView(R.id.playlist_title)
        TextViewPlus playlistTitle;

        @BindView(R.id.videos_count)
        TextViewPlus videosCount;

        @BindView(R.id.total_duration)
        TextViewPlus totalDuration;

        public VideoProviderVH(View view) {
            super(view);
        }

        @Override
        public void bind(LectureItem item) {
            playlist = (PlaylistTitle) item;
            playlistTitle.setText(playlist.getTitle());
            // A playlist with 12 videos shows "12 VIDEOS".
            videosCount.setText(String.valueOf(playlist.getVideosCount()) + " VIDEOS");
            totalDuration.setText(playlist.getTotalDuration());
        }
    }

    @EvdezoInclude
    static class VideoTitleVH extends BaseViewHolder {
        private YoutubeVideoTitle item;

        @BindView(R.id.playlist_title)
        TextViewPlus playlistTitle;

        @BindView(R.id.video_title)
        TextViewPlus videoTitle;

        @BindView(R.id.video_description)
        TextViewPlus videoDescription;

        public VideoTitleVH(View view) {
            super(view);
        }

        @Override
        public void bind(LectureItem item) {
            this.item = (YoutubeVideoTitle) item;
            playlistTitle.setText(this.item.getPlaylistTitle());
            videoTitle.setText(this.item.getTitle());

            // TextUtils.isEmpty treats both null and an empty string as empty, and in either case
            // the description view is hidden rather than cleared.
            if (!TextUtils.isEmpty(this.item.getDescription())) {
                videoDescription.setText(this.item.getDescription());
                videoDescription.setVisibility(View.VISIBLE);
            } else {
                videoDescription.setVisibility(View.GONE);
            }
        }
    }

    @EvdezoInclude
    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
            // ButterKnife finds the generated binding class for the runtime subclass, so each
            // holder type gets its own views filled before its constructor continues.
            ButterKnife.bind(this, view);
        }

        public abstract void bind(LectureItem item);
    }
}
