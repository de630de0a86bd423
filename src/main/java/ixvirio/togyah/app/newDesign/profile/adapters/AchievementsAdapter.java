/*
 * Lists achievement groups in a RecyclerView, one row per group. Each row has a title and a
 * horizontal nested list of badges, driven by an AchievementBadgeAdapter that the row's holder
 * owns. setGroups replaces the list and redraws it. onCreateViewHolder and onBindViewHolder
 * forward to the two methods named a, which inflate the row and fill in its title and badges. A
 * click on a row, or on any badge in it, reaches the constructor's listener as that row's adapter
 * position. Each public entry point first asks the patch lookup for a replacement and runs it
 * instead of its own body, unless the patch requests the normal body.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.models.AchievementGroup;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class AchievementsAdapter extends RecyclerView.Adapter {


    /**
     * Starts empty, so getItemCount returns 0 until setGroups is called.
     */
    private List<AchievementGroup> achievements = new ArrayList();
    private OnPageChangedListener listener;
    private boolean isCompact;
    private Context context;

    public AchievementsAdapter(Context context, OnPageChangedListener listener, boolean isCompact) {
        this.listener = listener;
        this.isCompact = isCompact;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementsAdapter.class, "onCreateViewHolder", ViewGroup.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            // The patch's result is cast to a ViewHolder, so a patch here must return one or the
            // cast throws. viewType is boxed because patch arguments travel as an Object array.
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // The normal path delegates to a(ViewGroup, int), which makes its own patch check, so row
        // creation can be replaced at either level.
        return AchievementsAdapter.this.a(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementsAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The cast holds because a(ViewGroup, int) only builds this adapter's nested ViewHolder
        // type.
        AchievementsAdapter.this.a((ViewHolder) holder, position);
    }

    public ViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementsAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // attachToRoot is false because RecyclerView adds the row itself. parent is passed only so
        // the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_profile_achievement, parent, false);
        // The compact flag is read, but both cases use the same layout.
        boolean isCompact = this.isCompact;
        // The adapter's stored context, not the parent's, goes to the holder, which uses it for
        // the badge list's layout manager and adapter.
        return new ViewHolder(view, context, listener);
    }

    public void a(ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementsAdapter.class, "a", ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // position comes from RecyclerView and must be below getItemCount. If the list changes
        // without a notify, get can throw.
        AchievementGroup group = achievements.get(position);
        holder.titleTv.setText(group.getTitle());
        // The badge adapter is created once per holder. Each bind hands the current group's badges
        // to that same adapter, whichever group the recycled holder showed before.
        holder.badgeAdapter.setBadges(group.getAchievements());
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementsAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's Object result into the int count.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return achievements.size();
    }

    public void setGroups(List<AchievementGroup> achievements) {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementsAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{achievements})
                    .toPatchJoinPoint());
            return;
        }
        // The caller's list is held by reference, not copied.
        this.achievements = achievements;
        // notifyDataSetChanged rebinds every row, with no per-item change tracking.
        this.notifyDataSetChanged();
    }

    /**
     * Holds one group row: the title, the nested badge list and its adapter. All of these are set
     * up once in the constructor and reused whenever the row is rebound to another group.
     */
    @EvdezoInclude
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextViewPlus titleTv;
        @BindView(R.id.achievements_recyclerview)
        RecyclerView achievementsRv;

        private OnPageChangedListener listener;

        AchievementBadgeAdapter badgeAdapter;

        public ViewHolder(View itemView, Context context, OnPageChangedListener listener) {
            super(itemView);
            // Binding must come first, because it fills achievementsRv, which the layout manager
            // and adapter setup below use.
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            // Clicking a badge acts like clicking the whole row.
            badgeAdapter = new AchievementBadgeAdapter(context, new OnPageChangedListener() {
                @Override
                public void onPageChanged(int badgePosition) {
                    // In the normal path, badgePosition is ignored, and only the outer row's
                    // position reaches the listener.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "d_", int.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{new Integer(badgePosition)})
                                .toPatchJoinPoint());
                        return;
                    }
                    ViewHolder.this.onClickAchievement();
                }
            });
            // Badges run horizontally from left to right, since reverseLayout is false.
            achievementsRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            achievementsRv.setAdapter(badgeAdapter);
        }

        @OnClick(R.id.parent)
        public void onClickAchievement() {
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "onClickAchievement", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or before layout, and that value is passed to the listener unchanged.
            listener.onPageChanged(getAdapterPosition());
        }
    }

}
