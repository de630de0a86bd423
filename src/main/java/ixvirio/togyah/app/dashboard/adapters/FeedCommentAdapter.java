/*
 * Shows the comments of one feed post in a RecyclerView backed by a Cursor, with a long-press
 * popup to copy or delete a comment and taps on the avatar or name to open the commenter's
 * profile. Binding stores the commenter id, comment text and comment id as view tags. onLongClick
 * reads these tags into fields, and onMenuItemClick then acts on those fields, so a long press
 * must come before any menu action. A delete calls ApiService behind a progress dialog and a
 * deleteInProgress flag, and on success broadcasts the reduced comment count locally.
 */
package ixvirio.togyah.app.dashboard.adapters;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.adapter.HeaderFooterAdapter;
import ixvirio.togyah.app.common.urls.ImageUrls;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.dashboard.ApiService;
import ixvirio.togyah.app.dashboard.activities.FeedCommentActivity;
import ixvirio.togyah.app.dashboard.feedsync.CommentDeleter;
import ixvirio.togyah.app.newDesign.utils.OnItemSelectedListener;
import ixvirio.togyah.app.testSeries.test.JsonResponseCallback;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import org.json.JSONObject;

@EvdezoInclude
public class FeedCommentAdapter extends HeaderFooterAdapter implements
        View.OnClickListener, View.OnLongClickListener, PopupMenu.OnMenuItemClickListener {

    private ApiService apiService;
    private Context context;
    private Cursor cursor;
    private LocalBroadcastManager localBroadcastManager;
    private OnItemSelectedListener profileNavigator;
    private ClipboardManager clipboardManager;
    /**
     * commentText and deleteCommentId hold the row chosen by the latest long press; each new long
     * press overwrites them.
     */
    private String commentText;
    private long currentUserId;
    private String deleteCommentId;
    private Dialog progressDialog;
    /**
     * Set true before the delete request is enqueued and cleared on both the error and success
     * paths of DeleteCommentCallback, so only one delete runs at a time.
     */
    private boolean deleteInProgress;
    private LayoutInflater inflater;
    private CircleTransform circleTransform;
    private String postId;
    private int commentCount;

    public FeedCommentAdapter(Context context, long newsfeedPostingUserId, int noOfComments, String postId, ApiService apiService, OnItemSelectedListener profileNavigator) {
        this.apiService = apiService;
        this.context = context;
        this.localBroadcastManager = LocalBroadcastManager.getInstance(context);
        this.postId = postId;
        // onLongClick compares this id with the commenter id of the pressed row; when they are
        // equal, the own-user menu is shown.
        this.currentUserId = newsfeedPostingUserId;
        // Copied into each DeleteCommentCallback when a delete starts; setCommentCount changes the
        // value used by later deletes.
        this.commentCount = noOfComments;
        this.profileNavigator = profileNavigator;
        this.inflater = LayoutInflater.from(context);
        this.circleTransform = new CircleTransform(context);
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Replaces the data source and redraws every row; a null cursor yields zero content rows
     * through getContentCount.
     */
    public void changeCursor(Cursor cursor) {
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    public void setCommentCount(int count) {
        this.commentCount = count;
    }

    @Override
    protected int getContentCount() {
        return (cursor != null) ? cursor.getCount() : 0;
    }

    @Override
    protected int getContentViewType(int position) {
        // Moves the cursor to the row before delegating, so the superclass sees the cursor on that
        // row.
        cursor.moveToPosition(position);
        return super.getContentViewType(position);
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent,
            int viewType) {
        View v1 = inflater.inflate(R.layout.p_feed_comment_item, parent,
                false);
        CommentViewHolder viewHolder = new CommentViewHolder(v1, profileNavigator);
        // The adapter is the single listener for all rows; it tells rows apart only by the tags
        // set in bindContentViewHolder, so recycled holders act on their current row.
        viewHolder.rootLayout.setOnLongClickListener(this);
        viewHolder.thumbImage.setOnClickListener(this);
        viewHolder.nameText.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder viewholder,
            final int position) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) viewholder;
        cursor.moveToPosition(position);

        // Column use by index: 0 comment id, 2 commenter id, 3 display name, 4 comment text, 5
        // time text.
        String userId = cursor.getString(2);
        final String commentText = cursor.getString(4);
        final String commentId = cursor.getString(0);

        // The thumbnail URL is the ImageUrls format string with the commenter id inserted; the
        // placeholder shows while loading and on failure, and the image is drawn through the
        // shared CircleTransform.
        Glide
                .with(context)
                .load(
                        String.format(
                                ImageUrls
                                        .getUserThumbUrlFormat(context),
                                userId))
                .placeholder(R.drawable.placeholder_user_thumb)
                .error(R.drawable.placeholder_user_thumb).dontAnimate()
                .transform(circleTransform).into(commentViewHolder.thumbImage);

        commentViewHolder.nameText.setText(cursor.getString(3));

        commentViewHolder.commentTextView.setText(commentText);

        commentViewHolder.timeText.setText(cursor
                .getString(5));
        // storing userid temporarily in a view so as to implement user profile
        // navigation
        // on click of user comment
        // likewise storing the comment text and id for the copy and delete actions
        commentViewHolder.rootLayout.setTag(R.id.actor_id, userId);
        commentViewHolder.nameText.setTag(R.id.actor_id, userId);
        commentViewHolder.thumbImage.setTag(R.id.actor_id, userId);
        commentViewHolder.rootLayout.setTag(R.id.copy_comment, commentText);
        commentViewHolder.rootLayout.setTag(R.id.delete_comment, commentId);
    }

    @Override
    public boolean onLongClick(View view) {
        // The id tag comes from cursor column 2 and is parsed as a long; for example, tag "42"
        // with currentUserId 42 selects the own-user menu. A non-numeric tag throws
        // NumberFormatException.
        long postUserId = Long.valueOf(view.getTag(R.id.actor_id).toString());
        commentText = view.getTag(R.id.copy_comment).toString();
        deleteCommentId = view.getTag(R.id.delete_comment).toString();
        // The popup is anchored to a child view inside the pressed row, not to the row itself.
        PopupMenu popup = new PopupMenu(context,
                view.findViewById(R.id.anchor_view_for_popup));
        MenuInflater menuInflater = popup.getMenuInflater();
        if (currentUserId == postUserId) {
            menuInflater.inflate(R.menu.menu_feed_comment_own_user,
                    popup.getMenu());
        } else {
            menuInflater.inflate(R.menu.menu_feed_comment_other_user,
                    popup.getMenu());
        }
        popup.show();
        popup.setOnMenuItemClickListener(this);
        // Returning false reports the long press as not consumed.
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Copies the text stored by the last long press, not text read from the cursor.
            case R.id.copy:
                AnalyticsHelper.trackTap("comments", "copy", "");
                ClipData clip = ClipData.newPlainText("copy", commentText);
                clipboardManager.setPrimaryClip(clip);
                return true;
            case R.id.cancel:
                AnalyticsHelper.trackTap("comments", "cancel", "");
                return true;
            case R.id.delete:
                // Further delete taps are ignored while a request is pending.
                if (!deleteInProgress) {
                    deleteInProgress = true;
                    AnalyticsHelper.trackTap("comments", "delete", "");
                    // display progress dialog
                    progressDialog = Utils
                            .showProgressDialogById((FeedCommentActivity) context,
                                    R.string.feed_deleting_comment);
                    // delete comment from server
                    DeleteCommentCallback deleteCommentCallback = new DeleteCommentCallback(
                            deleteCommentId, context, commentCount, postId);
                    // The progress dialog above casts context to FeedCommentActivity, so a delete
                    // needs the adapter to have been built with that activity. The callback gets
                    // the comment id and count as they are at this moment.
                    apiService.deleteComment(deleteCommentId)
                            .enqueue(deleteCommentCallback);
                }
                return true;
        }
        // Any other menu id is reported as unhandled.
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_thumb:
            case R.id.tv_user_name:
                String userId = (String) view.getTag(R.id.actor_id);
                // The id is parsed as an int here but as a long in onLongClick; an id above
                // Integer.MAX_VALUE throws NumberFormatException here.
                int userIdInt = Integer.parseInt(userId);
                profileNavigator.onItemSelected(userIdInt);
                break;
        }
    }

    @EvdezoInclude
    private static class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbImage;
        TextView nameText;
        TextView commentTextView;
        TextView timeText;
        RelativeLayout rootLayout;

        public CommentViewHolder(View itemView, OnItemSelectedListener profileNavigator) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            thumbImage = (ImageView) itemView
                    .findViewById(R.id.iv_user_thumb);
            nameText = (TextView) itemView.findViewById(R.id.tv_user_name);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            commentTextView = (TextView) itemView.findViewById(R.id.tv_comment);
        }
    }

    @EvdezoInclude
    private class DeleteCommentCallback extends JsonResponseCallback {
        private String commentId;
        private Context context;
        private int commentCount;
        private String postId;

        public DeleteCommentCallback(String deleteCommentId,
                Context context, int commentCount, String postId) {
            this.commentId = deleteCommentId;
            this.context = context;
            this.commentCount = commentCount;
            this.postId = postId;
        }

        @Override
        protected void showError(String error) {
            // Clears the flag after the error toast, so the user can try the delete again.
            progressDialog.dismiss();
            Toast.makeText(FeedCommentAdapter.this.context, R.string.feed_comment_delete_failure,
                    Toast.LENGTH_SHORT).show();
            deleteInProgress = false;
        }

        @Override
        protected void showSuccess(JSONObject response) {
            // remove the deleted comment
            new CommentDeleter(context, commentId, commentCount, postId)
                    .removeComment();
            // CommentDeleter above is given the count before it is reduced; the dialog is
            // dismissed only if it is still showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            deleteInProgress = false;
            // decrease comment count by one
            commentCount = commentCount - 1;
            Toast
                    .makeText(FeedCommentAdapter.this.context,
                            R.string.feed_comment_delete_success,
                            Toast.LENGTH_SHORT).show();
            // broadcast the new comment count
            Intent intent = new Intent("deleteComment");
            // The decrement changes only this callback's copy. For example, a delete started with
            // 5 comments broadcasts 4 under "deleteComment", while the adapter's own commentCount
            // stays 5 until setCommentCount is called.
            intent.putExtra("no_of_comments", commentCount);
            localBroadcastManager.sendBroadcast(intent);
        }
    }

}
