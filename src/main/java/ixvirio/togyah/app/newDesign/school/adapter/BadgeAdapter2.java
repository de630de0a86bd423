/*
 * Binds a list of AchievementDetail items to rows inflated from item_badge_achievement. Each row
 * shows the badge name and image, and below them either a horizontal list of the users who earned
 * the badge or a "no earned badge" message. setBadges fills the adapter's own list and triggers a
 * full rebind. onCreateViewHolder gives each BadgeViewHolder the adapter's IdListener and shared
 * ImageLoader, and onBindViewHolder passes the item at the position to BadgeViewHolder.a.
 */
package ixvirio.togyah.app.newDesign.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.school.b.IdListener;
import ixvirio.togyah.app.newDesign.school.c.AchievementDetail;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.ImageLoader;

/**
 * Adapter for the list of achievement badges. Each row holds its own horizontal RecyclerView of
 * users, backed by a BadgeUserAdapter. Every method first asks EvdezoCrashReporter for a patch.
 * When one is returned and callSuper() is false, the patch's result stands in for the method and
 * the code below it does not run.
 */
@EvdezoInclude
public final class BadgeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Not used by the adapter itself; it is handed to each new BadgeViewHolder, which passes it to
     * that row's BadgeUserAdapter.
     */
    private final IdListener callBack;
    /**
     * The adapter owns this list; setBadges copies the caller's elements into it, so later changes
     * to the caller's list do not show until setBadges is called again.
     */
    private ArrayList<AchievementDetail> badges;
    /**
     * A single ImageLoader, built from the constructor's Context, shared by every row holder this
     * adapter creates.
     */
    private ImageLoader glideDelegate;

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(BadgeAdapter2.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // The patch returns an Object, so Conversions.intValue turns it into the int count
            // this method must return.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // The count comes straight from badges, which stays empty until setBadges receives a
        // non-null list.
        return this.badges.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(BadgeAdapter2.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            // Arguments are boxed into the array in the same order as the parameter classes passed
            // to getPatch.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Only BadgeViewHolder instances are bound; a holder of any other type is left as it is.
        if (holder instanceof BadgeViewHolder) {
            BadgeViewHolder badgeViewHolder = (BadgeViewHolder) holder;
            // RecyclerView only asks for positions below getItemCount, which is badges.size(), so
            // this index stays in range.
            AchievementDetail achievementDetail = this.badges.get(position);
            Intrinsics.checkExpressionValueIsNotNull((Object) achievementDetail, "badgesList.get(position)");
            badgeViewHolder.a(achievementDetail);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(BadgeAdapter2.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{viewGroup, new Integer(viewType)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false so the parent supplies layout params while RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_badge_achievement, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "view");
        return new BadgeViewHolder(view, this.callBack, this.glideDelegate);
    }

    /**
     * The Context is used only to build the shared ImageLoader; badges starts empty.
     */
    public BadgeAdapter2(Context context, IdListener idListener) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(idListener, "callBack");
        this.callBack = idListener;
        this.badges = new ArrayList<>();
        this.glideDelegate = new ImageLoader(context);
    }

    /**
     * Sets up the nested user list once in its constructor, so each bind only swaps text, image
     * and data.
     */
    @EvdezoInclude
    public static final class BadgeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created once per holder and reused across rebinds; a only replaces its items through
         * setItems.
         */
        private BadgeUserAdapter badgesAdapter;
        private ImageLoader glideDelegate;

        public final void a(AchievementDetail achievementDetail) {
            Patch patch = EvdezoCrashReporter.getPatch(BadgeViewHolder.class, "a", AchievementDetail.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{achievementDetail})
                        .toPatchJoinPoint());
                return;
            }
            Intrinsics.checkParameterIsNotNull(achievementDetail, "badgeInfo");
            TextViewPlus textViewPlus = (TextViewPlus) this.itemView.findViewById(R.id.tv_badge);
            Intrinsics.checkExpressionValueIsNotNull((Object) textViewPlus, "itemView.tv_badge");
            textViewPlus.setText(achievementDetail.getName());
            final String imageUrl = achievementDetail.getImageUrl();
            // A null URL shows the placeholder; the load also cancels the holder's earlier one.
            this.glideDelegate.loadWithPlaceholder((AppCompatImageView) this.itemView.findViewById(R.id.iv_badge), imageUrl, R.drawable.achievements_placeholder);
            // A null or empty user list hides the nested list and shows the no-earned message. The
            // early return skips setItems, so the nested adapter keeps whatever an earlier bind
            // gave it, hidden from view.
            if (achievementDetail.getUsers() == null || achievementDetail.getUsers().isEmpty()) {
                RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(R.id.rv_badges);
                Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "itemView.rv_badges");
                recyclerView.setVisibility(View.GONE);
                TextViewPlus noEarnedBadgeView = (TextViewPlus) this.itemView.findViewById(R.id.tv_no_earned_badge);
                Intrinsics.checkExpressionValueIsNotNull((Object) noEarnedBadgeView, "itemView.tv_no_earned_badge");
                noEarnedBadgeView.setVisibility(View.VISIBLE);
                return;
            }
            ((RecyclerView) this.itemView.findViewById(R.id.rv_badges)).setVisibility(View.VISIBLE);
            ((TextViewPlus) this.itemView.findViewById(R.id.tv_no_earned_badge)).setVisibility(View.GONE);
            // Passes the AchievementDetail's own user list to the nested adapter.
            this.badgesAdapter.setItems(achievementDetail.getUsers());
        }

        /**
         * Gives the nested rv_badges a fixed size, a horizontal LinearLayoutManager and a
         * BadgeUserAdapter built with the row's context and idListener.
         */
        public BadgeViewHolder(View view, IdListener idListener, ImageLoader imageLoader) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(idListener, "callBack");
            Intrinsics.checkParameterIsNotNull(imageLoader, "glideDelegate");
            this.glideDelegate = imageLoader;
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) itemView, "itemView");
            ((RecyclerView) itemView.findViewById(R.id.rv_badges)).setHasFixedSize(true);
            RecyclerView layoutRecyclerView = (RecyclerView) this.itemView.findViewById(R.id.rv_badges);
            Intrinsics.checkExpressionValueIsNotNull((Object) layoutRecyclerView, "itemView.rv_badges");
            View layoutItemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) layoutItemView, "itemView");
            layoutRecyclerView.setLayoutManager(new LinearLayoutManager(layoutItemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            View contextItemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) contextItemView, "itemView");
            Context context = contextItemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) context, "itemView.context");
            this.badgesAdapter = new BadgeUserAdapter(context, idListener);
            RecyclerView adapterRecyclerView = (RecyclerView) this.itemView.findViewById(R.id.rv_badges);
            Intrinsics.checkExpressionValueIsNotNull((Object) adapterRecyclerView, "itemView.rv_badges");
            adapterRecyclerView.setAdapter(this.badgesAdapter);
        }
    }

    /**
     * A null list is ignored and keeps the current badges. Otherwise the list is cleared, refilled
     * and fully rebound. For example, three badges followed by setBadges(emptyList) leaves a count
     * of 0.
     */
    public final void setBadges(List<AchievementDetail> list) {
        Patch patch = EvdezoCrashReporter.getPatch(BadgeAdapter2.class, "setBadges", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list})
                    .toPatchJoinPoint());
            return;
        }
        if (list != null) {
            this.badges.clear();
            this.badges.addAll(list);
            notifyDataSetChanged();
        }
    }
}
