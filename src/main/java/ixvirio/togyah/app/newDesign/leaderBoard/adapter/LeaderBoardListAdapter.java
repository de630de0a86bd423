/*
 * Feeds a RecyclerView, through HeaderFooterAdapter, with three kinds of leaderboard rows: user
 * rows, break rows for entries whose id is null or zero, and one trailing loading row while more
 * data is expected. setItems appends to or replaces the entry list and refreshes everything.
 * setLoading decides whether the loading row is counted, and getContentViewType picks the row kind
 * that createContentViewHolder inflates. bindContentViewHolder fills user rows and marks the row
 * of the user stored in preferences, while a bind that carries an Integer payload only swaps the
 * follow icon. Row taps and follow taps go back through the two listeners with the adapter
 * position.
 */
package ixvirio.togyah.app.newDesign.leaderBoard.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.gson.Gson;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.adapter.HeaderFooterAdapter;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardUser;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import ixvirio.togyah.app.ui.misc.ViewWeightAnimationWrapper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.User;

@EvdezoInclude
public class LeaderBoardListAdapter extends HeaderFooterAdapter {

    /**
     * Null until the first setItems; getContentCount treats null as no rows, but getItem and the
     * bind path expect it to be set.
     */
    private List<LeaderBoardUser> entries;

    private LayoutInflater layoutInflater;
    private Context context;
    private CircleTransform circleTransform;
    private Resources resources;
    private OnPageChangedListener itemListener;
    private String rankLabel;
    /**
     * Highest position whose progress bar has been animated. It only grows, so a position animates
     * on its first bind past this mark and is set without animation afterwards.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Starts true, so the first non-empty list shows a loading row until setLoading(false) is called.
     */
    private boolean hasMore = true;
    private OnFollowClickListener followListener;

    /**
     * Receives the adapter position of the row whose follow icon was tapped.
     */
    public interface OnFollowClickListener {
        void onFollowClick(int postion);
    }

    /**
     * The inflater, resources, circle transform and rank label are taken from context once and
     * reused for every row.
     */
    public LeaderBoardListAdapter(Context context, OnPageChangedListener itemListener, OnFollowClickListener followListener) {
        this.context = context;
        this.itemListener = itemListener;
        this.layoutInflater = LayoutInflater.from(context);
        this.circleTransform = new CircleTransform(context);
        this.resources = context.getResources();
        this.rankLabel = context.getResources().getString(R.string.rank_leaderboard);
        this.followListener = followListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class, List.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{holder, Integer.valueOf(position), payloads}).toPatchJoinPoint());
                return;
            }
            // With a patch that asks for the normal body, the superclass three-argument bind runs
            // instead of the payload handling below.
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Only the first payload is examined. An Integer there triggers a partial bind that
        // changes just the follow icon, leaving the rest of the row and its progress animation
        // alone. A null or empty payload list, or a non-Integer first payload, falls back to the
        // full two-argument bind.
        if (payloads != null && payloads.size() > 0 && payloads.get(0) instanceof Integer) {
            // A payload aimed at a loading row or a break row is ignored.
            if (holder instanceof UserStatItemViewHolder) {
                // The value 1 shows the following icon; any other number shows the follow icon.
                if ((Integer) payloads.get(0) == 1) {
                    ((UserStatItemViewHolder) holder).followIcon.setImageResource(R.drawable.ic_following_25);
                } else {
                    ((UserStatItemViewHolder) holder).followIcon.setImageResource(R.drawable.ic_follow_25);
                }
            }
        } else {
            super.onBindViewHolder(holder, position);

        }
    }

    /**
     * entries must not be null because it is passed to addAll. Every call ends with
     * notifyDataSetChanged, so all visible rows are rebound.
     */
    public void setItems(List<LeaderBoardUser> entries, boolean isViewPagerCall) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListAdapter.class, "a", List.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{entries, Boolean.valueOf(isViewPagerCall)}).toPatchJoinPoint());
            return;
        }
        //Appends to the current list; a view pager call or a missing list starts a new one.
        if (!isViewPagerCall && this.entries != null) {
            this.entries.addAll(entries);
        } else {
            // A fresh list is built here, so later appends never modify the list the caller passed
            // in.
            this.entries = new ArrayList<>();
            this.entries.addAll(entries);
        }
        notifyDataSetChanged();

    }

    /**
     * The position counts entries only; the trailing loading row has no entry behind it.
     */
    public LeaderBoardUser getItem(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListAdapter.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            return (LeaderBoardUser) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint());
        }
        return entries.get(position);
    }

    /**
     * Only stores the flag; the row count changes on the next refresh, such as the one setItems
     * triggers.
     */
    public void setLoading(boolean hasMore) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListAdapter.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{Boolean.valueOf(hasMore)}).toPatchJoinPoint());
            return;
        }
        this.hasMore = hasMore;
    }

    @Override
    protected int getContentCount() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListAdapter.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Example: 10 entries with hasMore true give 11 rows, the last one being the loading row,
        // and with hasMore false they give 10. An empty list with hasMore true still gives 1 row,
        // a lone loading row.
        if (this.entries == null) {
            return 0;
        }
        return hasMore ? this.entries.size() + 1 : this.entries.size();
    }

    @Override
    protected int getContentViewType(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListAdapter.class, "a", int.class);
        // With a patch that asks for the normal body, the superclass view type is returned instead
        // of the choice below.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{Integer.valueOf(position)}).toPatchJoinPoint())
                    : Integer.valueOf(super.getContentViewType(position)));
        }
        // The loading check comes first because position entries.size() has no entry to read.
        // Example: with 10 entries and hasMore true, position 10 is type 0; an entry with id 42 is
        // type 1; an entry with id null or 0 is type 2.
        if (hasMore && position >= entries.size()) {
            return 0;  //Loading view
        } else if (this.entries.get(position).getId() != null && (this.entries.get(position).getId() != 0))
            return 1;  //Normal view
        else
            return 2;  //Break view
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
        }
        // A view type other than 0, 1 or 2 leaves this null.
        RecyclerView.ViewHolder viewHolder = null;
        // Only user rows get the listeners, because only they report row taps and follow taps.
        if (viewType == 1) {
            View v = layoutInflater.inflate(R.layout.p_user_stats_item, parent, false);
            viewHolder = new UserStatItemViewHolder(v, this.itemListener, this.followListener);
        } else if (viewType == 2) {
            View view = layoutInflater.inflate(R.layout.p_leaderboard_break, parent, false);
            viewHolder = new BreakViewHolder(view);
        } else if (viewType == 0) {
            View view = layoutInflater.inflate(R.layout.p_list_loading_view, parent, false);
            viewHolder = new LoadingViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardListAdapter.class, "a",
                RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{viewHolder, Integer.valueOf(position)}).toPatchJoinPoint());
            return;
        }
        // Break rows and loading rows carry no data, so only user rows are filled in.
        if (viewHolder instanceof UserStatItemViewHolder) {
            UserStatItemViewHolder userViewHolder = (UserStatItemViewHolder) viewHolder;
            LeaderBoardUser item = entries.get(position);
            String name = item.getName();
            // User rows reach this point only for a non-null, non-zero id, because
            // getContentViewType sorts all other entries into break rows.
            long userId = item.getId();
            // The stored user JSON is parsed with Gson on every bind, and the row id's string form
            // is compared with that user's id. The own row gets the highlight background, a hidden
            // follow icon and "(You)" appended to the name, as in "name (You)".
            if (String.valueOf(userId).equalsIgnoreCase(new Gson().fromJson(PreferenceDataHelper.getInstance(context).getUserJson(), User.class).getId())) {
                ((UserStatItemViewHolder) viewHolder).userItemLayout.setBackgroundResource(R.drawable.selector_notification);
                ((UserStatItemViewHolder) viewHolder).followIcon.setVisibility(View.INVISIBLE);
                name = String.format(Locale.ENGLISH, "%s (You)", name);
            } else {
                ((UserStatItemViewHolder) viewHolder).userItemLayout.setBackgroundResource(R.drawable.selector_tappable);
                ((UserStatItemViewHolder) viewHolder).followIcon.setVisibility(View.VISIBLE);
                // Other rows take their follow state from the entry itself; later toggles can
                // arrive as payload binds, which onBindViewHolder handles.
                if (item.isFollowing()) {
                    ((UserStatItemViewHolder) viewHolder).followIcon.setImageResource(R.drawable.ic_following_25);
                } else {
                    ((UserStatItemViewHolder) viewHolder).followIcon.setImageResource(R.drawable.ic_follow_25);
                }
            }
            // A paid status above zero shows the tick; zero or a negative status hides the tick
            // and frees its space.
            if (item.getPaidStatus() > 0) {
                ((UserStatItemViewHolder) viewHolder).paidTick.setVisibility(View.VISIBLE);
            } else {
                ((UserStatItemViewHolder) viewHolder).paidTick.setVisibility(View.GONE);
            }
            userViewHolder.tvName.setText(name);
            // Accuracy goes through a format string resource that adds the percent sign.
            userViewHolder.tvAccuracy.setText(String.format(this.resources.getString(R.string.number_with_percent_symbol), item.getAccuracy()));
            String goal = String.valueOf(item.getProgress());
            if (TextUtils.isEmpty(goal)) {
                goal = "0";
            }
            // The bar weight has a floor of 2 while the label keeps the real value: progress 0 or
            // 1 gives weight 2, and progress 45 gives weight 45.
            int goalInt = Integer.valueOf(goal) > 2 ? Integer.valueOf(goal) : 2;
            // The first bind of a position below every earlier one animates the bar. Rebinding an
            // earlier position, for example when scrolling back up, sets the final weight at once.
            if (lastAnimatedPosition < position) {
                lastAnimatedPosition = position;
                userViewHolder.a(goalInt);
            } else {
                // Width 0 with a weight lets the parent LinearLayout share width by weight, the
                // same end state the animation reaches.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, goalInt);
                userViewHolder.progress.setLayoutParams(layoutParams);
            }

            // Example: progress 45 shows "45 %", with " %" drawn at 70% of the text size.
            SpannableStringBuilder goalText = new SpannableStringBuilder(goal);
            goalText.append(" %");
            goalText.setSpan(new RelativeSizeSpan(0.7f), goal.length(), goalText.length(), 0);
            userViewHolder.goalProgress.setText(goalText);

            String speed = item.getSpeed();
            // An empty or null speed clears the text, so a recycled row does not keep the previous
            // user's speed.
            if (!TextUtils.isEmpty(speed)) {
                SpannableStringBuilder speedText = new SpannableStringBuilder(speed);
                speedText.append(" Q/hr");
                speedText.setSpan(new RelativeSizeSpan(0.7f), speed.length(), speedText.length(), 0);
                userViewHolder.speed.setText(speedText);
            } else {
                userViewHolder.speed.setText("");
            }

            userViewHolder.tvTotalQuestions.setText(String.valueOf(item.getTotalQuestions()));
            // The rank view is always hidden in user rows.
            userViewHolder.tvRank.setVisibility(View.GONE);
            // The displayed name, including any "(You)" suffix, and the user id are stored as tags
            // on the row layout for code that reads them from the view.
            userViewHolder.userItemLayout.setTag(R.id.user_name, name);
            userViewHolder.userItemLayout.setTag(R.id.other_user_id, userId);
            // Glide loads the profile image, cropped to a circle by circleTransform, showing the
            // placeholder while loading and on failure, with no crossfade.
            Glide.with(this.context).load(item.getProfileImageUrl())
                    .placeholder(R.drawable.placeholder_user_thumb)
                    .error(R.drawable.placeholder_user_thumb)
                    .dontAnimate()
                    .transform(new BitmapTransformation[]{this.circleTransform})
                    .into(userViewHolder.ivThumb);
        }
    }

    /**
     * Views are bound by ButterKnife in the constructor. The whole row view is the click target
     * for listener, while the follow icon's click is wired separately to followUnFollowClick by
     * the binding class.
     */
    @EvdezoInclude
    static class UserStatItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_thumb) ImageView ivThumb;

        @BindView(R.id.tv_name) TextView tvName;

        @BindView(R.id.tv_speed) TextView speed;

        @BindView(R.id.tv_accuracy) TextView tvAccuracy;

        @BindView(R.id.tv_total_questions) TextView tvTotalQuestions;

        @BindView(R.id.tv_rank) TextView tvRank;

        @BindView(R.id.user_item) RelativeLayout userItemLayout;

        @BindView(R.id.progress_fill)
        View progress;

        @BindView(R.id.tv_goal_progress)
        TextView goalProgress;

        @BindView(R.id.paidTick)
        TextView paidTick;

        @BindView(R.id.follow_following_icon) AppCompatImageView followIcon;

        /**
         * Set each time the progress animation starts; each new animator replaces the previous
         * one.
         */
        ObjectAnimator progressAnimator;

        private OnPageChangedListener listener;

        private OnFollowClickListener followListener;

        UserStatItemViewHolder(View view, OnPageChangedListener listener, OnFollowClickListener followListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
            view.setOnClickListener(this);
            this.followListener = followListener;
        }

        // Animates the progress bar's layout weight from 0 up to the given value.
        void a(final int weight) {
            Patch patch = EvdezoCrashReporter.getPatch(UserStatItemViewHolder.class, "a", int.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{Integer.valueOf(weight)}).toPatchJoinPoint());
                return;
            }
            // Posting to the progress view delays the animation until after the current bind has
            // returned. ObjectAnimator then drives the wrapper's weight property from 0 to the
            // given weight over 400 ms, so weight 45 runs from 0f to 45f.
            progress.post(new Runnable() {
                @Override
                public void run() {
                    // getClass() here is the anonymous Runnable, so its patch is keyed by that
                    // class.
                    Patch runPatch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
                    if (runPatch != null && !runPatch.callSuper()) {
                        runPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(runPatch.getClassForPatch()).setMethod(runPatch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        return;
                    }
                    ViewWeightAnimationWrapper animationWrapper = new ViewWeightAnimationWrapper(progress);
                    progressAnimator = ObjectAnimator.ofFloat(animationWrapper, "weight", 0, 1f * weight);
                    progressAnimator.setDuration(400);
                    progressAnimator.start();
                }
            });
        }

        @Override
        public void onClick(View view) {
            Patch patch = EvdezoCrashReporter.getPatch(UserStatItemViewHolder.class, "onClick", View.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                        .toPatchJoinPoint());
                return;
            }
            // The row tap reports the holder's current adapter position, not the position it was
            // bound at.
            listener.onPageChanged(getAdapterPosition());
        }

        /**
         * Passes the adapter position to followListener, which decides what a follow tap does.
         */
        @OnClick(R.id.follow_following_icon)
        void followUnFollowClick() {
            Patch patch = EvdezoCrashReporter.getPatch(UserStatItemViewHolder.class, "followUnFollowClick", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            followListener.onFollowClick(getAdapterPosition());
        }
    }

    /**
     * Break rows are bare holders over the break layout; bindContentViewHolder leaves them as
     * inflated.
     */
    @EvdezoInclude
    private class BreakViewHolder extends RecyclerView.ViewHolder {

        BreakViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Loading rows are bare holders over the loading layout and receive no data when bound.
     */
    @EvdezoInclude
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
