/*
 * Feeds a RecyclerView with notification rows and, when loading is flagged, one extra loading row
 * at the end. Each row's icon is chosen by notification type. Most types use bundled drawables,
 * while follower, challenge and achievement types load an image with Glide. The adapter is itself
 * the click listener for every row. A tap reads the tags set during binding, reports an unread
 * notification to the server, logs an analytics tap, opens a deep link or a fallback screen, and
 * marks the notification clicked in the local content provider.
 */
package ixvirio.togyah.app.dashboard.adapters;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.urls.ImageUrls;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.dashboard.ApiService;
import ixvirio.togyah.app.dashboard.activities.FeedCommentActivity;
import ixvirio.togyah.app.dashboard.uris.NotificationUris;
import ixvirio.togyah.app.dashboard.data.NotificationCursorData;
import ixvirio.togyah.app.testSeries.test.JsonResponseCallback;
import ixvirio.togyah.app.v3.profile.ui.activities.ProfileActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import drarorex.library.utils.AppUtils;

@EvdezoInclude
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    // Notification types
    private static final String ACTIVITY_LIKE_TYPE = "activity_like";
    private static final String ACTIVITY_COMMENT_TYPE = "activity_comment";
    private static final String NEW_FOLLOWER_TYPE = "new_follower";
    private Drawable doubtIcon;
    private Drawable commentIcon;
    private Drawable likeIcon;

    private static final String SIGNED_UP_REFERRAL ="signed_up_referral";
    private static final String SUBSCRIBED_REFERRAL="subscribed_referral";

    private static final String TEST_LIVE="test_live";


    private static final String CHALLENGE_ATTEMPTED="challenge_attempted";
    private static final String CHALLENGE_INVITATION="challenge_invitation";
    private static final String QUESTION_DOUBT_RESPONSE="question_doubt_response";
    private static final String TAG_ACHIEVEMENT_COMPLETED="achievement_completed";

    private Drawable tappableBackground;
    private Drawable notificationBackground;

    /**
     * When true, getItemCount reports one extra row at the end, which getItemViewType turns into
     * the loading view.
     */
    private boolean loadingVisible = false;
    private static final int NORMAL_VIEW = 0;
    private static final int LOADING_VIEW = 1;
    LayoutInflater inflater;

    private List<NotificationCursorData> notifications;
    private Drawable inviteIcon;
    private Drawable launcherIcon;
    Activity activity;
    private CircleTransform circleTransform;
    private ApiService apiService;

    /**
     * Preloads the fixed icons and the circle transform once so every bind reuses them. The
     * activity is also used for Glide loads and for starting screens from taps. The list starts
     * empty rather than null.
     */
    public NotificationAdapter(Activity activity, ApiService neuroService) {
        this.activity = activity;
        apiService=neuroService;
        inflater = LayoutInflater.from(activity);
        doubtIcon = ContextCompat.getDrawable(activity, R.drawable.ic_notification_doubt);
        circleTransform=new CircleTransform(activity);
        launcherIcon = ContextCompat.getDrawable(activity, R.drawable.ic_drarorex_launcher);
        inviteIcon = ContextCompat.getDrawable(activity, R.drawable.ic_invite_icon);
        likeIcon=ContextCompat.getDrawable(activity, R.drawable.ic_notification_like);
        commentIcon=ContextCompat.getDrawable(activity, R.drawable.ic_notification_comment);
        tappableBackground=ContextCompat.getDrawable(activity, R.drawable.selector_tappable);
        notificationBackground=ContextCompat.getDrawable(activity, R.drawable.selector_notification);

        notifications = new ArrayList<>();
    }

    /**
     * Only the slot one past the last notification is a loading row, and only while loadingVisible
     * is set. With 5 notifications and loading on, positions 0 to 4 are NORMAL_VIEW and position 5
     * is LOADING_VIEW.
     */
    @Override
    public int getItemViewType(int position) {

        if (!loadingVisible || position < notifications.size()) {
            return NORMAL_VIEW;
        } else {
            return LOADING_VIEW;
        }
    }

    /**
     * Any viewType other than NORMAL_VIEW gets the loading layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == NORMAL_VIEW) {
            View view = inflater.inflate(R.layout.p_layout_with_iv_title_subtitle, parent, false);
            return new NotificationAdapter.NotificationViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.p_list_loading_view, parent, false);
            return new LoadingViewHolder(view);
        }

    }

    /**
     * Replaces the list reference without copying it and redraws every row. A null list is
     * tolerated by getItemCount, which then reports zero rows.
     */
    public void setNotifications(List<NotificationCursorData> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    /**
     * Binds the notification at the given position to its row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Loading rows have nothing to bind, so only notification holders are filled.
        if(holder instanceof NotificationAdapter.NotificationViewHolder){
            NotificationAdapter.NotificationViewHolder notificationViewHolder;
            notificationViewHolder = (NotificationAdapter.NotificationViewHolder) holder;
            NotificationCursorData pr = notifications.get(position);
            notificationViewHolder.title.setText(pr.getTitle());
            notificationViewHolder.subtitle.setText(pr.getActivityOn());
            // The notification id and the bind-time position are stored on the row, so the shared
            // onClick can find this notification without a reference to the holder.
            notificationViewHolder.root.setTag(R.id.notification_id,pr.getNotificationId());
            notificationViewHolder.root.setTag(R.id.position,position);
            notificationViewHolder.root.setOnClickListener(this);
            // A row is unread when its is-clicked value is "0" in any letter case, and it gets the
            // notification selector. Any other value, including null, gets the plain tappable
            // selector.
            if("0".equalsIgnoreCase(pr.getIsClicked())){
                notificationViewHolder.root.setBackground(ContextCompat.getDrawable(activity,R.drawable.selector_notification));
            }else{
                notificationViewHolder.root.setBackground(ContextCompat.getDrawable(activity,R.drawable.selector_tappable));
            }

            // Cancels any Glide load still pending for a recycled row, so an earlier image cannot
            // land on top of the icon set below.
            Glide.clear(notificationViewHolder.icon);
            // A switch on a String throws NullPointerException when the value is null, so every
            // row needs a notification type.
            switch (pr.getNotificationType()){
                case ACTIVITY_LIKE_TYPE:
                    notificationViewHolder.icon.setImageDrawable(likeIcon);
                    break;
                case ACTIVITY_COMMENT_TYPE:
                    notificationViewHolder.icon.setImageDrawable(commentIcon);
                    break;
                case NEW_FOLLOWER_TYPE:
                case CHALLENGE_ATTEMPTED:
                case CHALLENGE_INVITATION:
                    // The actor id is put into the thumbnail URL format, and the image is cropped
                    // to a circle. The user placeholder shows while the image loads and if the
                    // load fails.
                    Glide.with(activity).load(String.format(ImageUrls.getUserThumbnailUrlFormat(activity),pr.getActorId()))
                            .placeholder(R.drawable.placeholder_user_thumb)
                            .error(R.drawable.placeholder_user_thumb)
                            .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{circleTransform})
                            .into(notificationViewHolder.icon);
                    break;
                case SIGNED_UP_REFERRAL:
                case SUBSCRIBED_REFERRAL:
                    notificationViewHolder.icon.setImageDrawable(inviteIcon);
                    break;
                case QUESTION_DOUBT_RESPONSE:
                    notificationViewHolder.icon.setImageDrawable(doubtIcon);
                    break;
                case TAG_ACHIEVEMENT_COMPLETED:
                    // The image path joins the achievement's series slug, a density folder for the
                    // current screen, and the achievement slug.
                    String achivementUrl="https://cdn.example/icons/achievements/v2/"+pr.getAchievementSeriesSlug()+"/"+AppUtils.getDensityFolder(activity.getResources())+"/"+pr.getAchievementSlug()+".png";
                    Glide.with(activity).load(achivementUrl).dontAnimate().into(notificationViewHolder.icon);
                    break;
                case TEST_LIVE:
                    notificationViewHolder.icon.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_test_notification));
                    break;
                default:
                    // Any type not listed above falls back to the launcher icon.
                    notificationViewHolder.icon.setImageDrawable(launcherIcon);

            }
        }
    }

    /**
     * Adds one slot for the loading row. A null list counts as empty, even when loading is on.
     */
    @Override
    public int getItemCount() {
        if (notifications == null) {
            return 0;
        }

        return loadingVisible ? notifications.size() + 1 : notifications.size();
    }

    /**
     * Only stores the flag. The item count and view types follow it after the next notify call,
     * such as the one in setNotifications.
     */
    public void setLoadingVisible(boolean isLoading) {
        this.loadingVisible = isLoading;
    }

    /**
     * Handles a tap on a notification row.
     */
    @Override
    public void onClick(View view) {

        if(view.getId()== R.id.rootView){




           // This is the position stored at bind time, and it is used to look up the notification
           // in the current list.
           int position = (int) view.getTag(R.id.position);
            NotificationCursorData pr = notifications.get(position);
            String notification_id = (String) view.getTag(R.id.notification_id);

            Map<String, String> params = new androidx.collection.ArrayMap<>(1);
            params.put("notification_id", notification_id);

            // The server is told only about unread notifications. The callback ignores the reply.
            if("0".equalsIgnoreCase(pr.getIsClicked())) {
                apiService.updateNotification(params).enqueue(new NotificationAdapter.NotificationUpdateCallback());
            }

            String deeplink = pr.getColumnUri();


            // Every type except follower, comment and like is logged as a doubts tap.
            switch (pr.getNotificationType()){
                case NEW_FOLLOWER_TYPE:
                    AnalyticsHelper.trackTap("notifications", "follow_notification", new String[0]);
                    break;
                case ACTIVITY_COMMENT_TYPE:
                    AnalyticsHelper.trackTap("notifications", "comment_notification", new String[0]);
                    break;
                case ACTIVITY_LIKE_TYPE:
                    AnalyticsHelper.trackTap("notifications", "like_notification", new String[0]);
                    break;
                default:
                    AnalyticsHelper.trackTap("notifications", "doubts_notification", new String[0]);
                    break;

            }



            // A non-empty deep link takes priority over the type-based screens below. Any
            // exception from starting it is caught, for example when no activity handles the link,
            // so the tap then opens nothing.
            if(deeplink!=null && !TextUtils.isEmpty(deeplink)){
                try {
                    Intent disIntent = new Intent();
                    disIntent.putExtra("scroll_to_achievement", true);
                    disIntent.setAction(android.content.Intent.ACTION_VIEW);
                    disIntent.setData(Uri.parse(deeplink));
                    activity.startActivity(disIntent);
                } catch (Exception e) {
                }
            }else {
               // Without a deep link, only comment, like and follower types open a screen. Other
               // types are just marked as clicked.
               switch (pr.getNotificationType()){
                   case ACTIVITY_COMMENT_TYPE:
                   case ACTIVITY_LIKE_TYPE:
                       Intent disIntent = new Intent(activity, FeedCommentActivity.class);
                       disIntent.putExtra("feed_id",pr.getFeedId());
                       disIntent.putExtra("user_id",pr.getUserId());
                       activity.startActivity(disIntent);
                       break;
                   case NEW_FOLLOWER_TYPE:
                       // The actor id must parse as a long, or Long.valueOf throws
                       // NumberFormatException.
                       ProfileActivity.Companion.launch(new WeakReference<Context>(activity),
                               Long.valueOf(pr.getActorId()));
                       break;
               }

            }
            // Runs after any navigation, and for already-read rows too, setting is_clicked for
            // this id in the local store. The in-memory list is not changed, so the row's
            // background updates only after new data is passed to setNotifications.
            ContentValues cv = new ContentValues();
            cv.put("is_clicked","1");
            DrarorexApplication.appContext.getContentResolver().update(NotificationUris.NotificationUri.uri, cv, "notification_id= ? ", new String[] { notification_id });

        }

    }

    /**
     * Holds the icon, title, subtitle and clickable root of one notification row. Each view is
     * looked up once from the inflated layout.
     */
    @EvdezoInclude
    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;
        TextView subtitle;
        LinearLayout root;

        public NotificationViewHolder(View v) {
            super(v);
            root = (LinearLayout) v.findViewById(R.id.rootView);
            icon = (ImageView) v.findViewById(R.id.notificationIcon);
            title = (TextView) v.findViewById(R.id.title);
            subtitle = (TextView) v.findViewById(R.id.subTitle);

        }
    }

    /**
     * Holds the loading row, which has no views to bind.
     */
    @EvdezoInclude
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the result of the read-status update. Success and error are both ignored, so the
     * local is_clicked update in onClick does not depend on the result.
     */
    @EvdezoInclude
    private class NotificationUpdateCallback extends JsonResponseCallback {

        @Override
        protected void showSuccess(JSONObject response) {

        }

        @Override
        protected void showError(String error) {
        }
    }
}
