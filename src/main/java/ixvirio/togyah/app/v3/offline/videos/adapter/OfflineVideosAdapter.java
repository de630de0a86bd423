/*
 * items and selected are shared by binding, clicks and the bulk setters. selected holds item
 * objects matched by equals, which is why setItems can keep the selection across a reload.
 * SectionDecoration asks isHeaderPosition and getHeaderTitle about positions in items to draw the
 * playlist headers. Every click handler looks up the row again by the holder's current position
 * instead of keeping the bound item.
 */
package ixvirio.togyah.app.v3.offline.videos.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.ImageLoader;
import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.chapter.ui.VideoDownloadStatusView;
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;

/**
 * Rows of downloaded videos (My downloads, the offline player's playlist). A row click plays the
 * video; the status icon reports to the DownloadClickListener. In selection mode every row shows a
 * checkbox and a click toggles it instead, and the listener hears the new count of selected rows.
 * The rows fall in sections by playlist: a header opens the list and each change of playlist.
 */
public final class OfflineVideosAdapter extends RecyclerView.Adapter<OfflineVideosAdapter.VideoViewHolder>
        implements SectionDecoration.SectionCallback {

    /** Callbacks of the rows besides the plain item click. */
    public interface DownloadClickListener {
        void onDownloadClick(View itemView, int position, OfflineVideoItem item);

        void onVideoCheckChanged(int count, OfflineVideoItem item);
    }

    private final ImageLoader imageLoader;
    private final ItemClickListener<OfflineVideoItem> itemClickListener;
    private final DownloadClickListener downloadClickListener;
    private final List<OfflineVideoItem> items = new ArrayList<>();
    /**
     * A subset of items, compared with equals; the order is the order of selection, not list
     * order.
     */
    private final List<OfflineVideoItem> selected = new ArrayList<>();
    private boolean selectionMode;

    public OfflineVideosAdapter(ImageLoader imageLoader, ItemClickListener<OfflineVideoItem> itemClickListener,
            DownloadClickListener downloadClickListener) {
        this.imageLoader = imageLoader;
        this.itemClickListener = itemClickListener;
        this.downloadClickListener = downloadClickListener;
    }

    public final void setItems(List<OfflineVideoItem> videos) {
        items.clear();
        items.addAll(videos);
        // The selection survives only for videos that are still in the new list. For example, with
        // A and B selected, setting [B, C] leaves only B selected.
        selected.retainAll(items);
        notifyDataSetChanged();
    }

    /** Entering or leaving selection mode starts with nothing selected. */
    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * This is a copy, so later toggles do not change a list the caller already holds.
     */
    public final List<OfflineVideoItem> getSelectedVideos() {
        return new ArrayList<>(selected);
    }

    /**
     * With true every current row is selected, and with false all are cleared. Every row rebinds
     * to show its checkbox, but onVideoCheckChanged is not called here.
     */
    public final void selectAll(boolean select) {
        selected.clear();
        if (select) {
            selected.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean isHeaderPosition(int position) {
        // A position outside the list is never a header.
        if (position < 0 || position >= items.size()) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        String playlist = items.get(position).getPlaylistName();
        String previous = items.get(position - 1).getPlaylistName();
        // A header starts wherever the playlist name differs from the row above, and null names
        // form a group of their own. For example, [A, A, null, null, B] gives headers at 0, 2 and
        // 4.
        return playlist == null ? previous != null : !playlist.equals(previous);
    }

    @Override
    public CharSequence getHeaderTitle(int position) {
        // An out-of-range or unnamed row gets an empty title, never null.
        String playlist = position >= 0 && position < items.size() ? items.get(position).getPlaylistName() : null;
        return playlist != null ? playlist : "";
    }

    @Override
    public int getHeaderLayout() {
        return -1;
    }

    @Override
    public void bindHeader(View view, int position) {
        // Java classes do not inherit a Kotlin interface's default bodies, so this calls them
        // through DefaultImpls.
        SectionDecoration.SectionCallback.DefaultImpls.bindHeader(this, view, position);
    }

    @Override
    public Drawable getHeaderBackground() {
        return SectionDecoration.SectionCallback.DefaultImpls.getHeaderBackground(this);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        OfflineVideoItem item = items.get(position);
        holder.title.setText(item.getVideoTitle());
        imageLoader.loadWithPlaceholder(holder.thumbnail, item.getThumbnailUrl(), R.drawable.video_placeholder);
        // The percent is narrowed to float for the status view.
        holder.status.setState(item.getVideoStatus(), (float) item.getDownloadPercent());
        holder.check.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // Each bind recomputes the check from selected, so a recycled holder never carries another
        // row's state.
        holder.check.setChecked(selected.contains(item));
        // The click looks up the holder's current position, because rows can shift after binding.
        // NO_POSITION means the holder has no position in the adapter right now, so the click is
        // dropped.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            OfflineVideoItem clicked = items.get(pos);
            if (selectionMode) {
                // remove returns false when the video was not selected, so this one call both
                // unselects and decides whether to add. The listener then gets the new size, for
                // example 3 after a third video is added.
                if (!selected.remove(clicked)) {
                    selected.add(clicked);
                }
                notifyItemChanged(pos);
                downloadClickListener.onVideoCheckChanged(selected.size(), clicked);
            } else {
                itemClickListener.onItemClick(pos, clicked);
            }
        });
        holder.status.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // In selection mode the status icon does nothing, so a tap on a row can only toggle
            // its checkbox.
            if (pos != RecyclerView.NO_POSITION && !selectionMode) {
                downloadClickListener.onDownloadClick(v, pos, items.get(pos));
            }
        });
    }

    static final class VideoViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView title;
        final VideoDownloadStatusView status;
        final CheckBox check;

        VideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_offline_video_thumbnail);
            title = view.findViewById(R.id.tv_offline_video_title);
            status = view.findViewById(R.id.offline_video_status);
            check = view.findViewById(R.id.cb_offline_video_select);
        }
    }
}
