/*
 * Supplies one section of a sectioned RecyclerView list for a single AchievementBadgeGroup: a
 * header row built from the header layout, then one row per badge. The section library asks
 * getContentItemsTotal for the row count and creates holders through getHeaderViewHolder and
 * getItemViewHolder. It fills them through the two onBind methods, and badge rows receive the
 * group slug together with the badge at the requested index. The image loader and icon URL source
 * given to the constructor are passed on to every badge holder. Each overridden method first asks
 * EvdezoCrashReporter for a patch, and when one exists whose callSuper() is false, it uses what
 * patch.apply gives instead of running its own body.
 */
package ixvirio.togyah.app.v3.profile.ui.achievements;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.profile.models.AchievementBadgeGroup;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;

// One section of the achievements list: a group header followed by its badge rows
@EvdezoInclude
public final class AchievementAdapter extends StatelessSection {

    /**
     * Source of both the header text and the badge rows; it is read on every count and bind, so
     * the section shows this group's badge list as it is at call time.
     */
    private final AchievementBadgeGroup achievementGroup;
    private final ImageLoader glideDelegate;
    private final IconUrls remoteIconProvider;

    public AchievementAdapter(AchievementBadgeGroup achievementGroup,
        ImageLoader glideDelegate, IconUrls remoteIconProvider) {
        // The two layout resources set here decide which inflated view the library passes to
        // getHeaderViewHolder and to getItemViewHolder.
        super(SectionParameters.builder().headerResourceId(R.layout.item_achievements_header_layout)
            .itemResourceId(R.layout.item_achievements_row_layout).build());
        // Each check throws on a null argument before any field is assigned.
        Intrinsics.checkParameterIsNotNull(achievementGroup, "achievementGroup");
        Intrinsics.checkParameterIsNotNull(glideDelegate, "glideDelegate");
        Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
        this.achievementGroup = achievementGroup;
        this.glideDelegate = glideDelegate;
        this.remoteIconProvider = remoteIconProvider;
    }

    // Number of badge rows in this section
    @Override
    public int getContentItemsTotal() {
        // The lookup key is a short name plus the parameter classes; this method and both onBind
        // methods all use "a" and differ only in the classes passed.
        Patch patch = EvdezoCrashReporter.getPatch(AchievementAdapter.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the object returned by patch.apply into the int row
            // count.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        // An empty badge list yields zero rows.
        return this.achievementGroup.getAchievementBadges().size();
    }

    // Binds a badge row
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementAdapter.class, "a", RecyclerView.ViewHolder.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(i)}).toPatchJoinPoint());
            return;
        }
        // A holder of any other type is left as it is, with no error.
        if (holder instanceof AchievementViewHolder) {
            ((AchievementViewHolder) holder).bind(this.achievementGroup.getGroupSlug(), this.achievementGroup.getAchievementBadges().get(i));
        }
    }

    // Creates the holder for a badge row
    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementAdapter.class, "a", View.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
        }
        // The null check runs only on the normal path; a patched call returns before reaching it.
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new AchievementViewHolder(view, this.remoteIconProvider, this.glideDelegate);
    }

    // Creates the holder for the group header
    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementAdapter.class, "b", View.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new GroupHeaderViewHolder(view);
    }

    // Binds the group header
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder itemHolder) {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementAdapter.class, "a", RecyclerView.ViewHolder.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{itemHolder}).toPatchJoinPoint());
            return;
        }
        // Only a GroupHeaderViewHolder is filled; any other holder is ignored.
        if (itemHolder instanceof GroupHeaderViewHolder) {
            ((GroupHeaderViewHolder) itemHolder).bind(this.achievementGroup);
        }
    }

}
