/*
 * Shows a list of leaderboard users in a RecyclerView, one row per user, each row inflated from
 * item_school_friends. The adapter owns a single list: setItems replaces its contents and redraws
 * everything, while addItems appends and announces only the new range. Each FriendViewHolder gets
 * both listeners when it is created and reports row taps and follow-icon taps as adapter
 * positions. The caller maps a position back to a user through getItems. bind fills every view of
 * a row from one LeaderBoardUser.
 */
package ixvirio.togyah.app.newDesign.school.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardUser;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@EvdezoInclude
public final class SchoolFriendsAdapter extends RecyclerView.Adapter {

    /**
     * Called with the adapter position of the row whose follow icon was tapped.
     */
    public interface FollowClickListener {
        void onFollowClick(int position);
    }

    /**
     * Created empty in the constructor and only changed in place; getItems hands out this same
     * instance, so edits made through it are not announced to the RecyclerView.
     */
    private final ArrayList<LeaderBoardUser> items;

    private final Context context;

    private final OnPageChangedListener clickListener;

    private final FollowClickListener followClickListener;

    public SchoolFriendsAdapter(Context context, OnPageChangedListener clickListener, FollowClickListener followClickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.followClickListener = followClickListener;
        this.items = new ArrayList();
    }

    public final ArrayList<LeaderBoardUser> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        ArrayList<LeaderBoardUser> arrayList = this.items;
        return arrayList != null ? arrayList.size() : null;
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself; the
     * parent is still passed so the row's layout params come from it.
     */
    public FriendViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_friends, parent, false);
        return new FriendViewHolder(v, this.clickListener, this.followClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
        return createHolder(p0, p1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FriendViewHolder) holder, position);
    }

    public void bindHolder(FriendViewHolder holder, int position) {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            Object obj = arrayList.get(position);
            holder.bind((LeaderBoardUser) obj, position);
        }
    }

    /**
     * The start index is read before appending, so 10 existing users plus 5 new ones announce an
     * insert of 5 starting at index 10.
     */
    public final void addItems(List<LeaderBoardUser> users) {
        int i = this.items.size();
        ArrayList<LeaderBoardUser> arrayList = this.items;
        if (arrayList != null) {
            arrayList.addAll(users);
        }
        notifyItemRangeInserted(i, users.size());
    }

    public final void setItems(List<LeaderBoardUser> users) {
        this.items.clear();
        this.items.addAll(users);
        notifyDataSetChanged();
    }

    @EvdezoInclude
    public static final class FriendViewHolder extends RecyclerView.ViewHolder {
        private int boundPosition;
        /**
         * One per holder, built from the row's context and handed to Glide as the avatar's bitmap
         * transformation.
         */
        private CircleTransform circleTransform;

        /**
         * Every view is set on each call, including clearing speed and choosing one of the two
         * icons, because a recycled row still shows the previous user's values.
         */
        public final void bind(LeaderBoardUser user, int position) {
            View itemView = this.itemView;
            TextViewPlus plus = (TextViewPlus) itemView.findViewById(R.id.tv_name);
            plus.setText(user.getName());
            plus = (TextViewPlus) itemView.findViewById(R.id.tv_accuracy);
            String string = itemView.getResources().getString(R.string.number_with_percent_symbol);
            // The string resource is used as a format pattern with the accuracy as its only
            // argument.
            String format = String.format(string, Arrays.copyOf(new Object[]{user.getAccuracy()}, 1));
            plus.setText(format);
            String progressStr = String.valueOf(user.getProgress());
            if (TextUtils.isEmpty(progressStr)) {
                progressStr = "0";
            }
            // INVISIBLE rather than GONE keeps the icon's space, so the current user's row lines
            // up with the others.
            if (user.isCurrentUser()) {
                AppCompatImageView appCompatImageView = (AppCompatImageView) itemView.findViewById(R.id.follow_following_icon);
                appCompatImageView.setVisibility(View.INVISIBLE);
            } else {
                AppCompatImageView appCompatImageView = (AppCompatImageView) itemView.findViewById(R.id.follow_following_icon);
                appCompatImageView.setVisibility(View.VISIBLE);
                if (user.isFollowing()) {
                    appCompatImageView = (AppCompatImageView) itemView.findViewById(R.id.follow_following_icon);
                    Context context = itemView.getContext();
                    appCompatImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_following_25));
                } else {
                    appCompatImageView = (AppCompatImageView) itemView.findViewById(R.id.follow_following_icon);
                    Context context = itemView.getContext();
                    appCompatImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_follow_25));
                }
            }
            // The progress text is parsed back to an int to weight the bar, while the text itself
            // is still used for the label.
            Integer progress = Integer.valueOf(Integer.parseInt(progressStr));
            // the bar's weight never drops below 2, so a sliver stays visible
            if (progress.intValue() <= 2) {
                progress = Integer.valueOf(2);
            }
            // With zero width and match_parent height, the LinearLayout gives the fill a share of
            // space set by its weight relative to its siblings; progress 0 or 1 is laid out as
            // weight 2.
            itemView.findViewById(R.id.progress_fill).setLayoutParams(new LinearLayout.LayoutParams(0, -1, progress.intValue()));
            SpannableStringBuilder spannable = new SpannableStringBuilder(progressStr);
            spannable.append(" %");
            // The span covers only the appended " %", so for "45" it runs from index 2 to 4 and
            // draws the sign at 70% size.
            spannable.setSpan(new RelativeSizeSpan(0.7f), progressStr.length(), spannable.length(), 0);
            plus = (TextViewPlus) itemView.findViewById(R.id.tv_goal_progress);
            plus.setText(spannable);
            CharSequence speed = user.getSpeed();
            if (!TextUtils.isEmpty(speed)) {
                spannable = new SpannableStringBuilder(speed);
                spannable.append(" Q/hr");
                // As with progress, only the " Q/hr" suffix is shrunk to 70%.
                spannable.setSpan(new RelativeSizeSpan(0.7f), speed.length(), spannable.length(), 0);
                plus = (TextViewPlus) itemView.findViewById(R.id.tv_speed);
                plus.setText(spannable);
            } else {
                ((TextViewPlus) itemView.findViewById(R.id.tv_speed)).setText("");
            }
            plus = (TextViewPlus) itemView.findViewById(R.id.tv_total_questions);
            plus.setText(String.valueOf(user.getTotalQuestions()));
            ((RelativeLayout) itemView.findViewById(R.id.user_item)).setTag(R.id.user_name, user.getName());
            ((RelativeLayout) itemView.findViewById(R.id.user_item)).setTag(R.id.other_user_id, user.getId());
            // The row layout has already been tagged with the user's name and id. The same
            // placeholder is shown while loading and on failure, and dontAnimate shows the result
            // without a fade.
            Glide.with(itemView.getContext()).load(user.getProfileImageUrl()).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).dontAnimate().transform(new BitmapTransformation[]{this.circleTransform}).into((AppCompatImageView) itemView.findViewById(R.id.iv_thumb));
        }

        /**
         * The listeners are bound once per holder, and the position is read only at click time, so
         * a recycled holder always reports its current row.
         */
        public FriendViewHolder(View itemView, final OnPageChangedListener clickListener, final FollowClickListener followClickListener) {
            super(itemView);
            this.circleTransform = new CircleTransform(itemView.getContext());
            this.boundPosition = -1;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // getAdapterPosition returns -1 while the row is being removed or the adapter
                    // has pending changes, and such taps are dropped.
                    if (FriendViewHolder.this.getAdapterPosition() != -1) {
                        clickListener.onPageChanged(FriendViewHolder.this.getAdapterPosition());
                    }
                }
            });
            // ignore repeated taps on the follow icon within 500 ms
            RxView.clicks((AppCompatImageView) itemView.findViewById(R.id.follow_following_icon))
                    .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object o) {
                    // The same -1 guard as for row taps keeps a stale or removed row from being
                    // followed.
                    if (FriendViewHolder.this.getAdapterPosition() != -1) {
                        followClickListener.onFollowClick(FriendViewHolder.this.getAdapterPosition());
                    }
                }
            });
        }
    }
}
