/*
 * Feeds leaderboard cards inflated from item_school_leader_board, each forced to 80% of the screen
 * width. The adapter has two modes held in loading: setLoading(true) exposes two shimmer
 * placeholder rows, and setUsers turns loading off and appends users so that rows show name,
 * progress, rank and photo. onBindViewHolder and onCreateViewHolder delegate to the overloads
 * named a. On each bind the holder records the loading flag and, for real rows, the adapter's
 * OnPageChangedListener. Tapping a card reports its adapter position to that listener only when
 * the holder is not in loading mode and has a valid position.
 */
package ixvirio.togyah.app.newDesign.school.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.newDesign.inviteFriends.model.PhotoSizes;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardUser;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class LeaderBoardAdapter extends RecyclerView.Adapter {
    /**
     * Chooses between placeholder and real binding in a(holder, position). setUsers clears it,
     * setLoading sets it either way.
     */
    private boolean loading;
    /**
     * May be null. It is passed to a holder only on non-loading binds, so placeholder holders keep
     * whatever listener they had before.
     */
    private OnPageChangedListener mClickListener;
    /**
     * Only setUsers changes this list, and only by appending; nothing in this class removes
     * entries.
     */
    private ArrayList<LeaderBoardUser> users = new ArrayList<>();
    /**
     * itemCount is 2 after setLoading(true), 0 after setLoading(false), and the size of users after setUsers(List). None of
     * these setters notifies RecyclerView, so callers must do that after changing the count.
     */
    private int itemCount;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The cast holds because a(ViewGroup, int) creates only LeaderBoardViewHolder instances.
        a((LeaderBoardViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{viewGroup, new Integer(viewType)}).toPatchJoinPoint());
        }
        // viewType is passed on but every row uses the same layout.
        return a(viewGroup, viewType);
    }

    public final void setClickListener(OnPageChangedListener onPageChangedListener) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardAdapter.class, "setClickListener", OnPageChangedListener.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{onPageChangedListener})
                    .toPatchJoinPoint());
            return;
        }
        // Rows already bound keep their old listener until they are rebound, because the listener
        // reaches holders only in a(holder, position).
        this.mClickListener = onPageChangedListener;
    }

    public LeaderBoardViewHolder a(ViewGroup viewGroup, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (LeaderBoardViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{viewGroup, new Integer(viewType)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_school_leader_board, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "v");
        // A new holder starts with loading set to true and no listener, so it ignores taps until
        // it is bound with a user.
        return new LeaderBoardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Returns the cached count rather than users.size(), so two placeholder rows can be shown
        // while users is still empty.
        return itemCount;
    }

    /**
     * In loading mode every position gets a placeholder, built with a null user and position -1.
     * Otherwise the position indexes users and must be below its size, which setUsers keeps in
     * step with itemCount.
     */
    public void a(LeaderBoardViewHolder leaderBoardViewHolder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardAdapter.class, "a", LeaderBoardViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{leaderBoardViewHolder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(leaderBoardViewHolder, "holder");
        if (loading) {
            // Returning here also skips handing over the click listener, which is not needed
            // because taps are ignored while loading.
            leaderBoardViewHolder.a(null, -1, loading);
            return;
        }
        ArrayList<LeaderBoardUser> userList = users;
        if (userList == null) {
            return;
        }
        leaderBoardViewHolder.a(userList.get(position), position, loading);
        // Refreshes the holder's listener on every real bind, so a recycled holder reports to the
        // adapter's current listener.
        leaderBoardViewHolder.a(mClickListener);
    }

    @EvdezoInclude
    public static final class LeaderBoardViewHolder extends RecyclerView.ViewHolder {
        private OnPageChangedListener clickListener;
        /**
         * One CircleTransform per holder, applied to every photo load in a.
         */
        private CircleTransform transform;
        /**
         * Mirrors the isLoading value of the last bind and starts true; the click handler reads it
         * through a() to ignore taps on placeholders.
         */
        private boolean loading;
        private int lastPosition;

        public LeaderBoardViewHolder(View view) {
            super(view);
            // -1 equals RecyclerView.NO_POSITION, which getAdapterPosition returns when the holder
            // is not tied to an adapter position, for example while an update is pending.
            final int i = -1;

            Intrinsics.checkParameterIsNotNull(view, "itemView");
            this.transform = new CircleTransform(view.getContext());
            this.loading = true;
            this.lastPosition = i;
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            final Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) context, "itemView.context");
            // Each card takes 80% of the screen width
            layoutParams.width = (int) (((double) ExtensionsKt.getScreenWidth(context)) * 0.8d);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // getClass() here is the anonymous listener class, so patches for this click
                    // are looked up under that class, not the holder.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                        return;
                    }
                    // A tap is reported only when three checks pass in order: the holder is not a
                    // placeholder, its position is valid, and a listener is set.
                    if (!LeaderBoardViewHolder.this.a()) {
                        if (LeaderBoardViewHolder.this.getAdapterPosition() != i) {
                            OnPageChangedListener listener = LeaderBoardViewHolder.this.b();
                            if (listener != null) {
                                listener.onPageChanged(LeaderBoardViewHolder.this.getAdapterPosition());
                            }
                        }
                    }
                }
            });
        }

        /**
         * Reports whether the holder's last bind was a placeholder.
         */
        public final boolean a() {
            Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardViewHolder.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }
            return this.loading;
        }

        public final void a(OnPageChangedListener onPageChangedListener) {
            Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardViewHolder.class, "a", OnPageChangedListener.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{onPageChangedListener})
                        .toPatchJoinPoint());
                return;
            }
            this.clickListener = onPageChangedListener;
        }

        /**
         * Returns the listener set by a(OnPageChangedListener); it stays null until a real bind.
         */
        public final OnPageChangedListener b() {
            Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardViewHolder.class, "b", null);
            if (patch != null && !patch.callSuper()) {
                return (OnPageChangedListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return this.clickListener;
        }

        /**
         * In loading mode it hides the content, shows the shimmer view and starts it. Otherwise it
         * stops and hides the shimmer and fills name, progress text, rank, photo and progress bar,
         * treating a null user as empty values.
         */
        public final void a(LeaderBoardUser leaderBoardUser, int position, boolean isLoading) {
            Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardViewHolder.class, "a",
                    LeaderBoardUser.class, int.class, boolean.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{leaderBoardUser, new Integer(position), new Boolean(isLoading)}).toPatchJoinPoint());
                return;
            }
            // Stored before branching so the click gating always matches what the card currently
            // shows.
            this.loading = isLoading;
            View view = this.itemView;
            String str = null;
            if (isLoading) {
                RelativeLayout relativeLayout = (RelativeLayout) view
                    .findViewById(R.id.rl_content);
                Intrinsics.checkExpressionValueIsNotNull((Object) relativeLayout, "rl_content");
                // INVISIBLE rather than GONE keeps rl_content's space in the layout while the
                // shimmer is shown.
                relativeLayout.setVisibility(View.INVISIBLE);
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view
                    .findViewById(R.id.loading_view);
                Intrinsics.checkExpressionValueIsNotNull((Object) shimmerFrameLayout, "loading_view");
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                ((ShimmerFrameLayout) view.findViewById(R.id.loading_view))
                    .startShimmer();
                return;
            }

            ((ShimmerFrameLayout) view.findViewById(R.id.loading_view))
                .stopShimmer();
            ShimmerFrameLayout loadingLayout = (ShimmerFrameLayout) view
                .findViewById(R.id.loading_view);
            Intrinsics.checkExpressionValueIsNotNull((Object) loadingLayout, "loading_view");
            loadingLayout.setVisibility(View.INVISIBLE);
            RelativeLayout contentLayout = (RelativeLayout) view
                .findViewById(R.id.rl_content);
            Intrinsics.checkExpressionValueIsNotNull((Object) contentLayout, "rl_content");
            contentLayout.setVisibility(View.VISIBLE);
            TextViewPlus textViewPlus = (TextViewPlus) view
                .findViewById(R.id.tv_name);
            Intrinsics.checkExpressionValueIsNotNull((Object) textViewPlus, "tv_name");
            textViewPlus.setText(leaderBoardUser != null ? leaderBoardUser.getName() : null);
            int rank = 0;
            // The progress number becomes a string for display; for example, progress 57 gives
            // "57".
            String progressValue = String.valueOf(leaderBoardUser != null ? Integer.valueOf(leaderBoardUser.getProgress()) : null);
            if (!TextUtils.isEmpty(progressValue)) {
                str = progressValue;
            } else {
                str = "0";
            }
            Integer progress = Integer.valueOf(str);
            // Values at or below 2 are raised to 2 for the bar weight only. Progress 0 still reads
            // "Progress: 0%" but gets a fill weight of 2.
            if (Intrinsics.compare(progress.intValue(), 2) <= 0) {
                progress = 2;
            }
            TextViewPlus progressView = (TextViewPlus) view
                .findViewById(R.id.tv_goal_progress);
            Intrinsics.checkExpressionValueIsNotNull((Object) progressView, "tv_goal_progress");
            StringBuilder sb = new StringBuilder();
            sb.append("Progress: ");
            // str keeps the value before it was raised to 2, so the text shows the real progress.
            sb.append(str);
            sb.append('%');
            progressView.setText(sb.toString());
            TextView textView = (TextView) view.findViewById(R.id.tv_rank);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tv_rank");
            StringBuilder rankBuilder = new StringBuilder();
            rankBuilder.append('#');
            // Without a user the rank stays 0 and the text reads "#0".
            if (leaderBoardUser != null) {
                rank = leaderBoardUser.getRank();
            }
            rankBuilder.append(rank);
            textView.setText(rankBuilder.toString());
            RequestManager glideRequests = Glide.with(view.getContext());
            String photoUrl = null;
            if (leaderBoardUser != null) {
                PhotoSizes photoSizes = leaderBoardUser.getPhotoSizes();
                if (photoSizes != null) {
                    photoUrl = photoSizes.getUrl();
                }
            }
            // placeholder and error use the same drawable, so a failed or missing photo shows the
            // same thumbnail as one still loading.
            glideRequests.load(photoUrl).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).dontAnimate()
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{(com.bumptech.glide.load.resource.bitmap.BitmapTransformation) this.transform})
                    .into((AppCompatImageView) view.findViewById(R.id.iv_thumb));
            View progressFill = view.findViewById(R.id.progress_fill);
            Intrinsics.checkExpressionValueIsNotNull((Object) progressFill, "progress_fill");
            // Width 0 with height -1 (MATCH_PARENT) lets the weight alone size the fill against
            // its sibling views. For example, progress 57 gives weight 57.
            progressFill.setLayoutParams(new LinearLayout.LayoutParams(0, -1, progress.intValue()));
        }
    }

    /**
     * true exposes two placeholder rows. false exposes zero rows even when users already holds
     * entries, until setUsers recomputes the count.
     */
    public final void setLoading(boolean isLoading) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardAdapter.class, "setLoading", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isLoading)})
                    .toPatchJoinPoint());
            return;
        }
        loading = isLoading;
        itemCount = isLoading ? 2 : 0;
    }

    public final void setUsers(List<LeaderBoardUser> list) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderBoardAdapter.class, "setUsers", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list})
                    .toPatchJoinPoint());
            return;
        }
        // A null list makes Intrinsics throw before any state changes.
        Intrinsics.checkParameterIsNotNull(list, "users");
        loading = false;
        ArrayList<LeaderBoardUser> userList = users;
        if (userList != null) {
            // Appends rather than replaces: two calls with 10 users each leave 20 rows.
            userList.addAll(list);
        }
        ArrayList<LeaderBoardUser> currentUsers = users;
        // The count is recomputed from the whole accumulated list, not just the users passed in
        // this call.
        itemCount = currentUsers == null ? null : Integer.valueOf(currentUsers.size());
    }
}
