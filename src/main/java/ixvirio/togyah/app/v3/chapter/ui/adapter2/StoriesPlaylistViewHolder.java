package ixvirio.togyah.app.v3.chapter.ui.adapter2;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.domain.story2.StoryItem2;
import ixvirio.togyah.app.v3.domain.story2.StoryPlayListItem;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.ImageLoader;

/**
 * One playlist row of a chapter's stories: the playlist's name and how many stories it holds. A
 * tap hands the playlist and its position to the adapter's click listener.
 */
public final class StoriesPlaylistViewHolder extends BaseViewHolder<StoryPlayListItem> {
    private final TextView name;
    private final TextView count;

    public StoriesPlaylistViewHolder(View view, ImageLoader glide) {
        super(view);
        name = view.findViewById(R.id.tv_playlist_name);
        count = view.findViewById(R.id.tv_playlist_count);
        view.setOnClickListener(this);
    }

    @Override
    public void setItem(StoryPlayListItem item) {
        super.setItem(item);
        name.setText(item.getStoryPlayListName());
        List<StoryItem2> stories = item.getAllStoriesList();
        count.setText(String.valueOf(stories != null ? stories.size() : 0));
    }

    @Override
    public void onClick(View view) {
        ItemClickListener<StoryPlayListItem> listener = getClickListener();
        if (listener != null && getItem() != null) {
            listener.onItemClick(getAdapterPosition(), getItem());
        }
    }
}
