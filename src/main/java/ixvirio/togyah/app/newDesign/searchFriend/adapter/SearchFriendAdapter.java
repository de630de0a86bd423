/*
 * Shows friend search results as rows in a header/footer list adapter, each with a round avatar, a
 * name, optional subtext and a follow button. setItems replaces the list and redraws it. Binding
 * stores each row's id, name and position as view tags, and the one onClick handler reads those
 * tags back to open the person's profile or to report a follow tap to the hosting activity.
 * setFollowed marks a row as followed and redraws, which switches its button to the followed look
 * and makes later follow taps on that row do nothing.
 */
package ixvirio.togyah.app.newDesign.searchFriend.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.adapter.HeaderFooterAdapter;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileActivity;
import ixvirio.togyah.app.newDesign.searchFriend.model.Friend;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.List;

@EvdezoInclude
public class SearchFriendAdapter extends HeaderFooterAdapter implements View.OnClickListener {
    /**
     * Holds the caller's list as given, not a copy, and stays null until setItems is called;
     * getContentCount counts null as zero rows.
     */
    private List<Friend> items;
    private LayoutInflater inflater;
    private CircleTransform circleTransform;
    private Activity activity;
    /**
     * Points to the activity itself, cast in the constructor.
     */
    private OnFollowClickListener listener;

    /**
     * The activity must implement OnFollowClickListener, or the cast below throws
     * ClassCastException when the adapter is built.
     */
    public SearchFriendAdapter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);
        // The hosting activity handles follow clicks.
        listener = (OnFollowClickListener) this.activity;
        // Built once here and reused for every avatar load.
        circleTransform = new CircleTransform(this.activity);
    }

    @Override
    protected int getContentCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Passing null empties the list; every row is redrawn either way.
     */
    public void setItems(List<Friend> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Needs items to be set and position to be a valid index into it, or get throws; the whole
     * list is redrawn, not just this row.
     */
    public void setFollowed(int position) {
        items.get(position).setFollowed(true);
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.p_search_friends_item, parent, false);
        return new SearchFriendViewHolder(view);
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes items directly, so it must be an in-range content index.
        Friend friend = items.get(position);
        SearchFriendViewHolder searchFriendViewHolder = (SearchFriendViewHolder) holder;

        Glide.with(activity).load(friend.getImageUrl())
                .placeholder(R.drawable.ic_user_thumbnail)
                .transform(new BitmapTransformation[]{circleTransform})
                .into(searchFriendViewHolder.avatar);

        searchFriendViewHolder.title.setText(friend.getName());
        // Long.parseLong needs a numeric id string; a null or non-numeric id throws
        // NumberFormatException here.
        searchFriendViewHolder.container.setTag(R.id.search_friend_id, Long.parseLong(friend.getId()));
        searchFriendViewHolder.followButton.setTag(R.id.search_friend_id, Long.parseLong(friend.getId()));
        // This is the position at bind time; onClick uses it to look up the row and hands it to
        // the listener.
        searchFriendViewHolder.followButton.setTag(R.id.position, position);
        searchFriendViewHolder.container.setTag(R.id.search_friend_name, friend.getName());
        searchFriendViewHolder.container.setOnClickListener(this);
        searchFriendViewHolder.followButton.setOnClickListener(this);

        // Both branches set the image and the background, so a recycled row never keeps the other
        // state's look; a resource id of 0 removes the background.
        if (friend.isFollowed()) {
            searchFriendViewHolder.followButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_following_tick));
            searchFriendViewHolder.followButton.setBackgroundResource(0);
        } else {
            searchFriendViewHolder.followButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_follow_border));
            searchFriendViewHolder.followButton.setBackgroundResource(R.drawable.shape_rounded_rect_default_color_with_border);
        }

        if (!TextUtils.isEmpty(friend.getSubtext())) {
            searchFriendViewHolder.subtitle.setText(friend.getSubtext());
        } else {
            // Cleared on purpose so a recycled row does not show the previous person's subtext.
            searchFriendViewHolder.subtitle.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves both views, told apart by view id; clicks from any other id do
        // nothing.
        switch (v.getId()) {
            case R.id.search_friends_layout:
                Long id = (Long) v.getTag(R.id.search_friend_id);
                ProfileActivity.launchForUser(new WeakReference<>(activity), id);
                break;
            case R.id.follow_button:
                Long follow_id = (Long) v.getTag(R.id.search_friend_id);
                int position = (int) v.getTag(R.id.position);
                // Taps on a row that is already followed are ignored, so the listener only hears
                // about people not yet followed.
                if (!items.get(position).isFollowed()) {
                    listener.onFollowClick(position, follow_id);
                }
                break;
        }
    }

    @EvdezoInclude
    private class SearchFriendViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView avatar;
        public TextView title;
        public TextView subtitle;
        public ImageView followButton;

        /**
         * Finds each child view once, so binding does not search the layout again.
         */
        public SearchFriendViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.search_friends_layout);
            avatar = view.findViewById(R.id.search_friends_iv);
            title = view.findViewById(R.id.tv_title);
            subtitle = view.findViewById(R.id.tv_subtext);
            followButton = view.findViewById(R.id.follow_button);
        }
    }

    /**
     * id is the parsed friend id and position is the row's position at bind time.
     */
    public interface OnFollowClickListener {
        void onFollowClick(int position, long id);
    }
}
