package ixvirio.togyah.app.v3.chapter.ui.adapter2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.domain.story2.StoryItem2;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.ImageLoader;

/**
 * One story row of a chapter's story list: the story's name and duration. A tap hands the story
 * and its position to the adapter's click listener.
 */
public final class StoryViewHolder extends BaseViewHolder<StoryItem2> {
    private final TextView name;
    private final TextView duration;

    public StoryViewHolder(View view, ImageLoader glide, RecyclerView.Adapter<?> adapter) {
        super(view);
        name = view.findViewById(R.id.tv_story_name);
        duration = view.findViewById(R.id.tv_story_duration);
        view.setOnClickListener(this);
    }

    @Override
    public void setItem(StoryItem2 item) {
        super.setItem(item);
        name.setText(item.getStoryName());
        duration.setText(item.getStoryDuration());
    }

    @Override
    public void onClick(View view) {
        ItemClickListener<StoryItem2> listener = getClickListener();
        // Rows bound before a listener is set, or not bound at all, ignore taps.
        if (listener != null && getItem() != null) {
            listener.onItemClick(getAdapterPosition(), getItem());
        }
    }
}
