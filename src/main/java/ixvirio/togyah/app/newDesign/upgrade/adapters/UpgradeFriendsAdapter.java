/*
 * Shows OrderGroup entries as rows with a rounded picture, a first name and a module count, and
 * reports a tap to the fragment's OnFriendClickListener with the tapped entry's id. setFriends
 * replaces the whole list and refreshes every row. inflateViewHolder gives each ViewHolder an
 * OnPageChangedListener. The holder turns a tap into its adapter position, and that listener looks
 * up the entry in the current friends list. Spacing sizes are read once in the constructor and
 * applied to each row in bindFriend.
 */
package ixvirio.togyah.app.newDesign.upgrade.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.upgrade.fragments.SubscriptionOverviewFragment;
import ixvirio.togyah.app.newDesign.upgrade.models.OrderGroup;
import ixvirio.togyah.app.newDesign.utils.ImageLoader;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public class UpgradeFriendsAdapter extends RecyclerView.Adapter<UpgradeFriendsAdapter.ViewHolder> {

    private List<OrderGroup> friends;
    private SubscriptionOverviewFragment.OnFriendClickListener listener;
    private ImageLoader imageLoader;
    private int spacingSmall,spacingXsmall,spacingLarge;

    @Override
    public UpgradeFriendsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(UpgradeFriendsAdapter.ViewHolder holder, int position) {
        bindFriend(holder, position);
    }



    public UpgradeFriendsAdapter(ResourcesProvider resourcesProvider, ImageLoader imageLoader, SubscriptionOverviewFragment.OnFriendClickListener listener) {
        this.imageLoader = imageLoader;
        this.listener = listener;
        // Starts empty, so getItemCount returns 0 before setFriends is called.
        friends = new ArrayList<>();
        spacingXsmall = resourcesProvider.getDimenPixelSize(R.dimen.spacing_xsmall);
        spacingSmall = resourcesProvider.getDimenPixelSize(R.dimen.spacing_small);
        spacingLarge = resourcesProvider.getDimenPixelSize(R.dimen.spacing_large);
    }

    public void setFriends(List<OrderGroup> friends) {
        // Keeps the caller's list itself rather than a copy, then rebinds every row at once.
        this.friends = friends;
        notifyDataSetChanged();
    }

    @EvdezoInclude
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parent)
        View parent;

        @BindView(R.id.image)
        ImageView imageIv;

        @BindView(R.id.name)
        TextView nameTv;

        @BindView(R.id.module_count)
        TextView moduleCountTv;

        private OnPageChangedListener clickListener;

        public ViewHolder(View itemView, OnPageChangedListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.clickListener = clickListener;
        }

        @OnClick(R.id.parent)
        public void onClickFriend() {
            int position = getAdapterPosition();
            // The position is NO_POSITION (-1) while the item is being removed or the layout is
            // pending. Skipping the tap then keeps friends.get(-1) from being called.
            if (position != RecyclerView.NO_POSITION) {
                clickListener.onPageChanged(position);
            }
        }

    }

    public UpgradeFriendsAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upgraded_friend, parent, false);
        return new ViewHolder(v, new OnPageChangedListener() {
            @Override
            public void onPageChanged(int position) {
                // The entry is looked up at tap time, so it comes from whatever list setFriends
                // installed last.
                listener.onFriendClicked(friends.get(position).getId());
            }
        });
    }

    public void bindFriend(UpgradeFriendsAdapter.ViewHolder holder, int position) {
        imageLoader.loadRounded(holder.imageIv, friends.get(position).getPicture().getUrl());
        // Keeps only the first word: "Jo Ray" splits into ["Jo", "Ray"] and shows "Jo". A name
        // with a leading space, such as " Jo", gives an empty first element and shows nothing.
        holder.nameTv.setText(friends.get(position).getName().split(" ")[0].trim());
        holder.moduleCountTv.setText(friends.get(position).getModuleCount() + " Modules");
        // Both branches set all four margins because holders are recycled; a holder that last
        // showed row 0 would otherwise keep the wide start margin.
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) holder.parent.getLayoutParams();
        // The first item gets a wider leading margin
        if (position == 0) {
            // The top and bottom values are a raw 4 pixels, unlike the side spacings, which come
            // from resources.
            param.setMargins(spacingLarge, 4, spacingXsmall, 4);
        } else {
            param.setMargins(spacingXsmall, 4, spacingXsmall, 4);
        }
        // Setting the params again requests a layout pass, so the new margins take effect.
        holder.parent.setLayoutParams(param);
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }
}
