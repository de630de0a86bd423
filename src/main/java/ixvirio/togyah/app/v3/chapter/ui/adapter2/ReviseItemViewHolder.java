package ixvirio.togyah.app.v3.chapter.ui.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.domain.chapterdata.ReviseItem;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;

/**
 * One row of a chapter's revise tab (bookmarks, challenges, concepts...): the feature's icon,
 * name and count. A tap hands the item and its position to the adapter's click listener.
 */
public final class ReviseItemViewHolder extends BaseViewHolder<ReviseItem> {
    private final ImageLoader imageLoader;
    private final IconUrls iconUrls;
    private final ImageView icon;
    private final TextView name;
    private final TextView count;

    public ReviseItemViewHolder(View view, ImageLoader imageLoader, IconUrls iconUrls) {
        super(view);
        this.imageLoader = imageLoader;
        this.iconUrls = iconUrls;
        icon = view.findViewById(R.id.iv_revise_icon);
        name = view.findViewById(R.id.tv_revise_name);
        count = view.findViewById(R.id.tv_revise_count);
        view.setOnClickListener(this);
    }

    @Override
    public void setItem(ReviseItem item) {
        super.setItem(item);
        name.setText(item.getFeatureName());
        Integer featureCount = item.getFeatureCount();
        count.setText(featureCount != null ? String.valueOf(featureCount) : "");
        // The feature image is the icon's identifier on the icon server.
        imageLoader.load(icon, iconUrls.getModuleIconUrl(item.getFeatureImage()));
    }

    @Override
    public void onClick(View view) {
        ItemClickListener<ReviseItem> listener = getClickListener();
        if (listener != null && getItem() != null) {
            listener.onItemClick(getAdapterPosition(), getItem());
        }
    }
}
