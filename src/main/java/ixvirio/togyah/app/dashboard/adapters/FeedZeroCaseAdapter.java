/*
 * Fills a header/footer-capable RecyclerView with suggested users from an AnnouncementMessage
 * array, each row showing name, message, paid tick, a circular thumbnail and a follow button. The
 * adapter itself is the click listener for the thumbnail, the name and the follow button, and row
 * data reaches onClick through view tags set during binding. Tapping the name or image opens the
 * user's profile; tapping follow marks the item pinned at once, swaps the icon and sends the
 * follow request, and FollowCallback clears the flag again if the request reports an error. Every
 * method first asks EvdezoCrashReporter for a patch that, when present and not calling super,
 * replaces its body.
 */
package ixvirio.togyah.app.dashboard.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.adapter.HeaderFooterAdapter;
import ixvirio.togyah.app.common.urls.ImageUrls;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.dashboard.FeedApiService;
import ixvirio.togyah.app.message.AnnouncementMessage;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileActivity;
import ixvirio.togyah.app.testSeries.test.JsonResponseCallback;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class FeedZeroCaseAdapter extends HeaderFooterAdapter implements View.OnClickListener {

    Activity activity;
    LayoutInflater inflater;
    /**
     * Null until setItems is called; getContentCount treats null as zero rows, so no content row
     * is bound before then.
     */
    AnnouncementMessage[] items;

    /**
     * One CircleTransform is built with the activity and reused for every thumbnail load.
     */
    private CircleTransform transformation;

    public FeedZeroCaseAdapter(Activity activity) {
        this.activity = activity;
        // The inflater is taken from the activity once and reused for every row.
        this.inflater = LayoutInflater.from(this.activity);
        transformation = new CircleTransform(activity);
    }

    public void setItems(AnnouncementMessage[] items) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedZeroCaseAdapter.class, "a", AnnouncementMessage[].class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{items})
                    .toPatchJoinPoint());
            return;
        }
        // The adapter keeps the caller's array, and onClick and FollowCallback change isPinned on
        // its elements directly.
        this.items = items;
        notifyDataSetChanged();
    }


    /**
     * Every content row uses the same layout whatever the viewType.
     */
    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedZeroCaseAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
        }
        View v = inflater.inflate(R.layout.p_follow_contact_item, parent, false);
        return new SuggestedDrarorexHolder(v);
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedZeroCaseAdapter.class, "a", RecyclerView.ViewHolder.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{viewHolder, Integer.valueOf(position)}).toPatchJoinPoint());
            return;
        }
        SuggestedDrarorexHolder holder = (SuggestedDrarorexHolder)viewHolder;
        AnnouncementMessage item = items[position];
        holder.userName.setText(item.name);
        // Any paidUserFlag above 0 shows the tick and 0 or below hides it; both branches are set
        // because holders are recycled.
        if(item.paidUserFlag > 0){
            holder.paidTick.setVisibility(View.VISIBLE);
        }else{
            holder.paidTick.setVisibility(View.GONE);
        }

        holder.message.setText(item.message);
        // The three tappable views share this adapter as listener, and onClick tells them apart by
        // view id.
        holder.followButton.setOnClickListener(this);
        holder.userName.setOnClickListener(this);
        holder.ivUserThumb.setOnClickListener(this);
        // Only the follow button carries the position, needed to change the item's isPinned; all
        // three views carry the user id read at the top of onClick.
        holder.followButton.setTag(R.id.position, position);
        holder.followButton.setTag(R.id.user_id, item.id);
        holder.userName.setTag(R.id.user_profile_name, item.name);
        holder.userName.setTag(R.id.user_id, item.id);
        holder.ivUserThumb.setTag(R.id.user_profile_name, item.name);
        holder.ivUserThumb.setTag(R.id.user_id, item.id);
        // A pinned user shows the following tick, and the button is made unclickable with its
        // background removed.
        if (item.isPinned) {
            holder.followButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_following_tick));
            holder.followButton.setClickable(false);
            holder.followButton.setBackgroundResource(0);
        } else {
            holder.followButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_follow_border));
            holder.followButton.setBackgroundResource(R.drawable.shape_rounded_rect_default_color_with_border);
        }
        // The thumbnail URL is the format from ImageUrls filled with item.id; the placeholder also
        // stands in on error, and dontAnimate shows the result without a fade before the circle
        // transform is drawn.
        Glide.with(activity)
                .load(String.format(ImageUrls.getUserThumbUrlFormat(activity), item.id))
                .placeholder(R.drawable.placeholder_user_thumb)
                .error(R.drawable.placeholder_user_thumb)
                .dontAnimate()
                .transform(transformation)
                .into(holder.ivUserThumb);
    }

    /**
     * An inner class, not static, so each holder is tied to the adapter instance; ButterKnife.bind
     * fills its fields through the generated SuggestedDrarorexHolder_ViewBinding.
     */
    @EvdezoInclude
    public class SuggestedDrarorexHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contactImage)
        ImageView ivUserThumb;
        @BindView(R.id.contactName)
        TextView userName;
        @BindView(R.id.contactNumber)
        TextView message;
        @BindView(R.id.paidTick)
        TextView paidTick;
        @BindView(R.id.follow_button)
        ImageView followButton;
        @BindView(R.id.rootView)
        RelativeLayout rootView;

        public SuggestedDrarorexHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected int getContentCount() {
        Patch patch = EvdezoCrashReporter.getPatch(FeedZeroCaseAdapter.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // With no items set the adapter reports no content rows rather than throwing.
        return items != null ? items.length : 0;
    }

    /**
     * Opens ProfileActivity for userId, passing the activity inside a WeakReference.
     */
    private void a(String userName, long userId) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedZeroCaseAdapter.class, "a", String.class, long.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{userName, Long.valueOf(userId)}).toPatchJoinPoint());
            return;
        }
        ProfileActivity.launchForUser(new WeakReference<Activity>(activity), userId);
    }

    @Override
    public void onClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedZeroCaseAdapter.class, "onClick", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                    .toPatchJoinPoint());
            return;
        }
        // Every view handled here has a user id tag from bindContentViewHolder; the cast unboxes
        // it, so the tag must be a Long.
        long userId = (long) v.getTag(R.id.user_id);
        switch (v.getId()) {
            case R.id.contactImage:
                a((String) v.getTag(R.id.user_profile_name), userId);
                AnalyticsHelper.trackTap("activity_feed", "user_image", "ui_context", "zero_case");
                break;
            case R.id.contactName:
                AnalyticsHelper.trackTap("activity_feed", "user_name", "ui_context", "zero_case");
                a((String) v.getTag(R.id.user_profile_name), userId);
                break;
            // Position is read from the tag because this listener is shared and holds no per-row
            // state.
            case R.id.follow_button:
                AnalyticsHelper.trackTap("activity_feed", "follow", "ui_context", "zero_case");
                ImageView iv = (ImageView) v;
                int position = (int) v.getTag(R.id.position);
                // The guard stops repeat requests: the first tap sets isPinned before the request
                // is sent, so later taps on the same row do nothing.
                if (!items[position].isPinned) {
                    items[position].isPinned = true;
                    // The icon is changed on the tapped view directly, so the row shows the
                    // followed state without waiting for a rebind.
                    iv.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_following_tick));
                    iv.setBackgroundResource(0);
                    a(position, String.valueOf(userId));
                }
                break;
        }
    }

    /**
     * Builds a FeedApiService on a client carrying the stored auth token and enqueues followUser;
     * enqueue returns at once and FollowCallback handles the reply later.
     */
    private void a(final int position, final String userId) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedZeroCaseAdapter.class, "a", int.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{Integer.valueOf(position), userId}).toPatchJoinPoint());
            return;
        }
        ApiClient.createService(FeedApiService.class,
                ApiClient.getClient(activity, PreferenceDataHelper.getAuthToken(activity))).followUser(userId)
                .enqueue(new FollowCallback(position));
    }

    /**
     * Handles the follow reply for one row; the AnnouncementMessage is captured at construction,
     * so an error clears the flag on that same object even if setItems has replaced the array
     * since.
     */
    @EvdezoInclude
    private class FollowCallback extends JsonResponseCallback {

        int position;
        AnnouncementMessage item;

        public FollowCallback(int position) {
            this.position = position;
            this.item = items[position];
        }

        @Override
        protected void showError(String error) {
            Patch patch = EvdezoCrashReporter.getPatch(FollowCallback.class, "a", String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                        .toPatchJoinPoint());
                return;
            }
            // Clearing isPinned and redrawing brings back the follow icon and bordered background
            // for that row, and the Toast shows the error text.
            item.isPinned = false;
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            notifyDataSetChanged();
        }

        @Override
        protected void showSuccess(JSONObject json) {
            Patch patch = EvdezoCrashReporter.getPatch(FollowCallback.class, "a", JSONObject.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{json})
                        .toPatchJoinPoint());
                return;
            }
            // isPinned is already true from onClick, so the redraw shows the tick and makes the
            // button unclickable through bindContentViewHolder.
            notifyDataSetChanged();
        }
    }
}
