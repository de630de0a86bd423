/*
 * Binds a VideoPlayListItem to a row and forwards taps: setItem stores the item through the base
 * class and fills the views, and onClick reads that stored item back. The ImageLoader from the
 * constructor serves each later setItem call.
 */
package ixvirio.togyah.app.v3.chapter.ui.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.domain.video.models.VideoPlayListItem;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.ImageLoader;

/**
 * One video playlist row of a chapter: its thumbnail, name and number of videos. A tap hands the
 * playlist and its position to the adapter's click listener.
 */
public final class PlaylistViewHolder extends BaseViewHolder<VideoPlayListItem> {
    private final ImageLoader imageLoader;
    private final ImageView thumbnail;
    private final TextView name;
    private final TextView count;

    public PlaylistViewHolder(View view, ImageLoader imageLoader) {
        super(view);
        this.imageLoader = imageLoader;
        thumbnail = view.findViewById(R.id.iv_playlist_thumbnail);
        name = view.findViewById(R.id.tv_playlist_name);
        count = view.findViewById(R.id.tv_playlist_count);
        view.setOnClickListener(this);
    }

    @Override
    public void setItem(VideoPlayListItem item) {
        super.setItem(item);
        name.setText(item.getVideoPlayListName());
        Integer videos = item.getNumberOfVideos();
        // A missing count is treated as 0, so the plural lookup below gets a plain int and never
        // unboxes null.
        int videoCount = videos != null ? videos : 0;
        count.setText(videoCount + " " + itemView.getResources().getQuantityString(R.plurals.videos_pluarl, videoCount));
        imageLoader.loadWithPlaceholder(thumbnail, item.getVideoImage(), R.drawable.video_placeholder);
    }

    @Override
    public void onClick(View view) {
        ItemClickListener<VideoPlayListItem> listener = getClickListener();
        // Taps that come before a listener is set or before any item is bound are dropped.
        if (listener != null && getItem() != null) {
            listener.onItemClick(getAdapterPosition(), getItem());
        }
    }
}
