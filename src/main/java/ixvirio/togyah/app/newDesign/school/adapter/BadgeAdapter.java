/*
 * Shows achievement series as rows, each with the series name, an info icon and a nested list
 * built from that series' achievements. setBadges copies the given list into badges and refreshes
 * every row. RecyclerView then calls onCreateViewHolder, which inflates item_school_badges into a
 * BadgeViewHolder that shares the adapter's IdListener, and onBindViewHolder, which hands the
 * series at a position to bindBadge. Each holder builds its nested adapter once, refills it on
 * every bind and remembers the series slug, so the info icon can report that slug through
 * onSchoolNameChanged. Every method other than the constructors first asks EvdezoCrashReporter for
 * a patch; when one is returned and callSuper() is false, the patch runs instead of the body.
 */
package ixvirio.togyah.app.newDesign.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.school.b.IdListener;
import ixvirio.togyah.app.newDesign.school.c.AchievementDetail;
import ixvirio.togyah.app.newDesign.school.c.AchievementSeries;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.StringUtils;

@EvdezoInclude
public final class BadgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed unchanged to every BadgeViewHolder, which also gives it to its nested adapter; the
     * constructor throws on null.
     */
    private final IdListener callback;
    /**
     * The adapter's own copy of the rows. Only setBadges changes its contents, and getItemCount
     * and onBindViewHolder read it.
     */
    private ArrayList<AchievementSeries> badges;

    public BadgeAdapter(IdListener callBack) {
        super();
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        this.callback = callBack;
        this.badges = new ArrayList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Patches are looked up by class, name string and parameter types, so these arguments must
        // match what a patch was registered under. The primitive position is boxed into the
        // argument array passed to the patch.
        Patch patch = EvdezoCrashReporter.getPatch(BadgeAdapter.class, "onCreateViewHolder", ViewGroup.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(i)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_badges, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return (RecyclerView.ViewHolder) (new BadgeViewHolder(view, this.callback));
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(BadgeAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        return this.badges.size();
    }

    public final void setBadges(List<AchievementSeries> list) {
        // The patch key for this method is "a" with a List parameter, not its Java name. The
        // holder's bindBadge, getBadgeId and getCallback also use "a" and are told apart only by
        // their parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(BadgeAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
            return;
        }
        // A null list throws here, before the old rows are cleared, so the adapter keeps its
        // previous data.
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.badges.clear();
        // addAll copies the elements, so later changes to the caller's list do not reach the rows
        // until setBadges is called again. For example, passing three series makes getItemCount
        // return 3.
        this.badges.addAll((Collection) list);
        // Every visible row is rebound, because no finer change is computed.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(BadgeAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(i)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Holders of any other type are left unbound. i comes from RecyclerView and stays below
        // getItemCount, which reads the same badges list.
        if (holder instanceof BadgeAdapter.BadgeViewHolder) {
            ((BadgeAdapter.BadgeViewHolder) holder).bindBadge(this.badges.get(i));
        } else {
            new Throwable("View holder not found");
        }

    }

    @EvdezoInclude
    public static final class BadgeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created once in the constructor and attached to users_rv, then refilled on each bind. In
         * the empty case it keeps whatever it held before, but users_rv is hidden.
         */
        private BadgeAdapter2 usersAdapter;
        /**
         * Slug of the series last bound. It is null until the first bind and is read by the info
         * icon's click handler.
         */
        private String badgeId;
        private final IdListener callback;

        public final void bindBadge(AchievementSeries achievement) {
            Patch patch = EvdezoCrashReporter.getPatch(BadgeViewHolder.class, "a", AchievementSeries.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{achievement}).toPatchJoinPoint());
                return;
            }
            Intrinsics.checkParameterIsNotNull(achievement, "achievement");
            // Stored before any view is touched, so a click always reports the series this holder
            // currently shows.
            this.badgeId = achievement.getSeriesSlug();
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextViewPlus tvBadgeType = (TextViewPlus) itemView.findViewById(R.id.tv_badge_type);
            tvBadgeType.setText((CharSequence) achievement.getSeriesName());
            // A null list and an empty list both fall through to the no-badges branch below.
            List<AchievementDetail> achievements = achievement.getAchievements();
            View itemView2;
            // Both branches set the visibility of both views because holders are recycled. A row
            // last bound with entries would otherwise keep users_rv showing.
            if (achievements != null && !achievements.isEmpty()) {
                itemView2 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
                RecyclerView usersRv = (RecyclerView) itemView2.findViewById(R.id.users_rv);
                Intrinsics.checkExpressionValueIsNotNull(usersRv, "itemView.users_rv");
                usersRv.setVisibility(View.VISIBLE);
                itemView2 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
                LinearLayout noBadgesLayout = (LinearLayout) itemView2.findViewById(R.id.ll_no_badges_earned);
                Intrinsics.checkExpressionValueIsNotNull(noBadgesLayout, "itemView.ll_no_badges_earned");
                noBadgesLayout.setVisibility(View.GONE);
                // The nested adapter receives this series' achievements on every bind, because one
                // recycled holder can show different series over time.
                this.usersAdapter.setBadges((List) achievement.getAchievements());
                return;
            }

            itemView2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
            RecyclerView usersRv = (RecyclerView) itemView2.findViewById(R.id.users_rv);
            Intrinsics.checkExpressionValueIsNotNull(usersRv, "itemView.users_rv");
            usersRv.setVisibility(View.GONE);
            itemView2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
            LinearLayout noBadgesLayout = (LinearLayout) itemView2.findViewById(R.id.ll_no_badges_earned);
            Intrinsics.checkExpressionValueIsNotNull(noBadgesLayout, "itemView.ll_no_badges_earned");
            noBadgesLayout.setVisibility(View.VISIBLE);
        }

        public BadgeViewHolder(View view, IdListener callBack) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(callBack, "callBack");
            this.callback = callBack;
            View rootView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(rootView, "itemView");
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.users_rv);
            // setHasFixedSize(true) tells RecyclerView that changes to the nested list's content
            // do not change the nested list's own size.
            recyclerView.setHasFixedSize(true);
            RecyclerView usersRv = (RecyclerView) this.itemView.findViewById(R.id.users_rv);
            Intrinsics.checkExpressionValueIsNotNull(usersRv, "itemView.users_rv");
            View contextView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(contextView, "itemView");
            Context context = contextView.getContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal order, so
            // achievements stack top to bottom.
            usersRv.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(context, 1, false)));
            View adapterView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(adapterView, "itemView");
            context = adapterView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
            // The nested adapter gets the same IdListener as the outer adapter, so both levels
            // report through one listener.
            this.usersAdapter = new BadgeAdapter2(context, this.callback);
            recyclerView = (RecyclerView) this.itemView.findViewById(R.id.users_rv);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "itemView.users_rv");
            recyclerView.setAdapter((RecyclerView.Adapter) this.usersAdapter);
            adapterView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(adapterView, "itemView");
            AppCompatImageView badgeInfo = (AppCompatImageView) adapterView.findViewById(R.id.iv_badge_info);
            // The listener is set once per holder. It reads badgeId at click time rather than
            // capturing it, so it still reports the right slug after the holder is rebound to
            // another series.
            badgeInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
                        return;
                    }
                    // A click before the first bind, or on a series whose slug StringUtils.isEmpty
                    // reports as empty, sends nothing.
                    if (!StringUtils.isEmpty(BadgeViewHolder.getBadgeId(BadgeViewHolder.this))) {
                        IdListener listener = BadgeViewHolder.this.getCallback();
                        // The slug is read a second time through getBadgeId, so a patch on that
                        // accessor affects both this read and the check above.
                        String badgeId = BadgeViewHolder.getBadgeId(BadgeViewHolder.this);
                        if (badgeId == null) {
                            Intrinsics.throwNpe();
                        }

                        listener.onSchoolNameChanged(badgeId);
                    }

                }
            });
        }

        /**
         * Static accessor that takes the holder explicitly. When a patch applies, its target is
         * the class itself, not an instance.
         */
        public static final String getBadgeId(BadgeViewHolder holder) {
            Patch patch = EvdezoCrashReporter.getPatch(BadgeAdapter.BadgeViewHolder.class, "a", BadgeAdapter.BadgeViewHolder.class);
            if (patch != null && !patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(BadgeAdapter.BadgeViewHolder.class).setArguments(new Object[]{holder}).toPatchJoinPoint());
            }
            return holder.badgeId;
        }

        /**
         * Patch key "a" with no parameters, which separates it from bindBadge and getBadgeId under
         * the same name.
         */
        public final IdListener getCallback() {
            Patch patch = EvdezoCrashReporter.getPatch(BadgeAdapter.BadgeViewHolder.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                return (IdListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            }
            return this.callback;
        }
    }
}
