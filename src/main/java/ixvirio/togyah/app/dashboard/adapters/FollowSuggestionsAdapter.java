/*
 * Shows follow suggestions from a Cursor, one row per user with a thumbnail, a name and a follow
 * button whose look comes from cursor columns. Binding stores each row's keys as view tags, so the
 * adapter can serve as the one click listener for every row without keeping holders. A follow tap
 * sends a request, changes the button at once and, on success, FollowCallback writes is_following
 * into the content provider row that matches actor id, friend id and timestamp. A thumbnail or
 * name tap opens that user's profile.
 */
package ixvirio.togyah.app.dashboard.adapters;

import android.app.Activity;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.urls.ImageUrls;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.dashboard.FeedApiService;
import ixvirio.togyah.app.dashboard.uris.ActivityFeedUris;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileActivity;
import ixvirio.togyah.app.testSeries.test.JsonResponseCallback;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class FollowSuggestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private LayoutInflater inflater;
    private Activity activity;
    private LinearLayoutManager layoutManager;
    /**
     * Rows are read by column index, and swapCursor is the only place this changes; until it is
     * called the list is empty.
     */
    private Cursor cursor;
    private String followText;
    private String followingText;

    public FollowSuggestionsAdapter(Activity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.layoutManager = layoutManager;

        Resources res = activity.getResources();
        this.followText = res.getString(R.string.feed_follow_text);
        this.followingText = res.getString(R.string.feed_following_text);
    }

    /**
     * The previous cursor is not closed here, so the caller keeps ownership of it.
     */
    public void swapCursor(Cursor cursor) {
        this.cursor = cursor;
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A closed cursor counts as empty, so binding is never asked to read from it.
        if (cursor != null && !cursor.isClosed()) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserViewHolder userViewHolder;
        View view = inflater.inflate(R.layout.p_feed_follow_item__user_layout, parent, false);
        userViewHolder = new UserViewHolder(view);
        // The adapter is the single listener for all three views and tells them apart by view id
        // in onClick.
        userViewHolder.followView.setOnClickListener(this);
        userViewHolder.thumbView.setOnClickListener(this);
        userViewHolder.nameParent.setOnClickListener(this);
        return userViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Moves the shared cursor; onClick also moves it, so every read must come after a
        // moveToPosition.
        cursor.moveToPosition(position);
        UserViewHolder userViewHolder = (UserViewHolder) holder;

        String friendId = cursor.getString(1);
        String friendName = cursor.getString(2);
        // The friend id is formatted into the thumbnail URL template, and the same placeholder is
        // used while loading and on error.
        Glide.with(activity)
                .load(String.format(ImageUrls.getUserThumbUrl(activity), friendId))
                .placeholder(R.drawable.ic_square_placeholder_user_thumb)
                .error(R.drawable.ic_square_placeholder_user_thumb)
                .into(userViewHolder.thumbView);

        // There are three states: column 6 matching the friend id gives a grey, unclickable
        // Follow; column 3 equal to "false" in any case gives a blue, clickable Follow; anything
        // else, null included, gives Following.
        if (friendId.equalsIgnoreCase(cursor.getString(6))) {
            userViewHolder.followView.setText(followText);
            userViewHolder.followView.setTextColor(ContextCompat.getColor(activity, R.color.grey_light));
            userViewHolder.followView.setClickable(false);
        } else if (("false").equalsIgnoreCase
                (cursor.getString(3))) {
            userViewHolder.followView.setText(followText);
            userViewHolder.followView.setTextColor
                    (ContextCompat.getColor(activity, R.color.blue));
            userViewHolder.followView.setClickable(true);
        } else {
            userViewHolder.followView.setText(followingText);
            userViewHolder.followView.setTextColor
                    (ContextCompat.getColor(activity, R.color.grey_dark));
            userViewHolder.followView.setClickable(false);
        }
        userViewHolder.nameView.setText(friendName);
        // The friend id and name travel as tags so profile taps can read them without the cursor.
        userViewHolder.thumbView.setTag(R.id.friend_id, friendId);
        userViewHolder.thumbView.setTag(R.id.friend_name, friendName);
        userViewHolder.nameParent.setTag(R.id.friend_id, friendId);
        userViewHolder.nameParent.setTag(R.id.friend_name, friendName);
        userViewHolder.detailsView.setVisibility(View.GONE);

        // onClick needs these tags, and the position is stored boxed as an Integer, which the int
        // cast there relies on.
        userViewHolder.followView.setTag(R.id.follow_actor_id, cursor.getString(0));
        userViewHolder.followView.setTag(R.id.follow_id, friendId);
        userViewHolder.followView.setTag(R.id.position, position);
        userViewHolder.followView.setTag(R.id.timestamp, cursor.getString(7));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_follow_user:
                String id = view.getTag(R.id.follow_id).toString();
                String myId = view.getTag(R.id.follow_actor_id).toString();
                String timeStamp = view.getTag(R.id.timestamp).toString();
                // The cursor is moved back to the tapped row because binding other rows may have
                // moved it since.
                int pos = (int) view.getTag(R.id.position);
                cursor.moveToPosition(pos);
                // When column 4 is "0", the tap is logged with the feed_suggestions context;
                // otherwise it is logged with an empty parameter.
                if ("0".equalsIgnoreCase(cursor.getString(4))) {
                    AnalyticsHelper.trackTap("activity_feed",
                            "follow", new String[]{"ui_context", "feed_suggestions"});
                } else {
                    AnalyticsHelper.trackTap("activity_feed",
                            "follow", new String[]{""});
                }
                FeedApiService apiService = ApiClient.createService(FeedApiService.class, ApiClient.getClient(activity, PreferenceDataHelper.getToken(activity)));
                // The callback gets the row keys captured now, so its update targets the tapped
                // row even if the cursor is swapped before the reply.
                apiService.followUser(id).enqueue(new FollowCallback(myId, id, timeStamp, pos, cursor));
                // In a horizontal list this moves to the next card; for example, a tap at position
                // 2 scrolls to position 3.
                if (layoutManager.canScrollHorizontally()) {
                    layoutManager.scrollToPosition(Integer.valueOf(view.getTag(R.id.position).toString()) + 1);
                }
                // The label changes before the server answers, and showError only shows a toast,
                // so the row shows Following until it is bound again from the cursor.
                TextView textView = (TextView) view;
                textView.setText(followingText);
                textView.setClickable(false);
                textView.setTextColor
                        (ContextCompat.getColor(activity, R.color.grey_light));
                break;
            case R.id.feed_follow_name_parent:
            case R.id.iv_user_thumb:
                AnalyticsHelper.trackTap("activity_feed",
                        "profile", new String[]{""});
                // The friend id must parse as a long, or Long.valueOf throws
                // NumberFormatException.
                ProfileActivity.launchForUser(new WeakReference<Activity>(activity), Long.valueOf(view.getTag(R.id.friend_id).toString()));
                break;

        }
    }

    @EvdezoInclude
    private class FollowCallback extends JsonResponseCallback {
        private String actorId;
        private String friendId;
        private String timestamp;
        private int position;
        private Cursor cursor;

        public FollowCallback(String actorId, String id, String timeStamp, int pos, Cursor cursor) {
            this.actorId = actorId;
            this.friendId = id;
            this.timestamp = timeStamp;
            this.position = pos;
            this.cursor = cursor;
        }


        @Override
        protected void showError(String error) {
            if (activity == null) {
                return;
            }
            Toast.makeText(activity, R.string.feed_follow_failure, Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void showSuccess(JSONObject response) {
            // This checks the outer adapter's activity field, and the reply is dropped when it is
            // null.
            if (activity == null) {
                return;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_following", "true");
            // All three keys must match; if no row matches, nothing is changed.
            activity.getContentResolver().update(ActivityFeedUris.FollowUris.uri, contentValues,
                    "actor_id=? AND friend_id=? AND full_time_stamp=?",
                    new String[]{actorId, friendId, timestamp});
        }
    }

    /**
     * Child views are looked up once per holder, not on every bind.
     */
    @EvdezoInclude
    private static class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbView;
        TextView nameView;
        TextView followView;
        TextView detailsView;
        LinearLayout nameParent;
        TextView paidTickView;

        public UserViewHolder(View itemView) {
            super(itemView);
            thumbView = (ImageView) itemView.findViewById(R.id.iv_user_thumb);
            nameView = (TextView) itemView.findViewById(R.id.tv_user_name);
            followView = (TextView) itemView.findViewById(R.id.tv_follow_user);
            detailsView = (TextView) itemView.findViewById(R.id.tv_drarorex_details);
            nameParent = (LinearLayout) itemView.findViewById(R.id.feed_follow_name_parent);
            paidTickView = (TextView) itemView.findViewById(R.id.paidTick);
        }
    }
}
