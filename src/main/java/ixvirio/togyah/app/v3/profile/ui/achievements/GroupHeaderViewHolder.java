/*
 * Fills the header row of an achievements section with the group's name and description, writing
 * both text views from the AchievementBadgeGroup given to bind.
 */
package ixvirio.togyah.app.v3.profile.ui.achievements;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.profile.models.AchievementBadgeGroup;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class GroupHeaderViewHolder extends RecyclerView.ViewHolder {

    public GroupHeaderViewHolder(View view) {
        super(view);
        // Only the view is checked; the holder keeps no state of its own beyond it.
        Intrinsics.checkParameterIsNotNull(view, "viewItem");
    }

    public final void bind(AchievementBadgeGroup achievementBadgeGroup) {
        // When a patch is found whose callSuper() is false, it receives the group and the text
        // views are left untouched.
        Patch patch = EvdezoCrashReporter.getPatch(GroupHeaderViewHolder.class, "a", AchievementBadgeGroup.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{achievementBadgeGroup}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(achievementBadgeGroup, "achievementBadgeGroup");
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // tv_badge_group_name and tv_group_badge_descr must be TextViewPlus views in the header
        // layout, or the assignment from findViewById fails at run time.
        TextViewPlus textViewPlus = itemView.findViewById(R.id.tv_badge_group_name);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus, "itemView.tv_badge_group_name");
        // Both texts are set on every bind, so a recycled header never keeps a previous group's
        // name or description.
        textViewPlus.setText(achievementBadgeGroup.getGroupName());
        View itemView2 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
        TextViewPlus textViewPlus2 = itemView2.findViewById(R.id.tv_group_badge_descr);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus2, "itemView.tv_group_badge_descr");
        textViewPlus2.setText(achievementBadgeGroup.getGroupDesc());
    }

}
