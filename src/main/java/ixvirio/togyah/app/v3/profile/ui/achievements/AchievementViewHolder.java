/*
 * Shows one achievement badge inside a RecyclerView row. bind builds the icon URL from the group
 * slug and the badge's icon slug, and asks the image loader to draw the SVG into the badge image
 * view. It then writes the badge name, description and count, and colours the count by whether the
 * badge is active. The loader and URL source come from the section that created the holder, and
 * bind may run many times on the same holder as rows are recycled.
 */
package ixvirio.togyah.app.v3.profile.ui.achievements;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.profile.models.AchievementBadge;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.svg.SvgPictureListener;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;

@EvdezoInclude
public final class AchievementViewHolder extends RecyclerView.ViewHolder {

    private final ImageLoader glideDelegate;
    private final IconUrls remoteIconProvider;

    public AchievementViewHolder(View view, IconUrls remoteIconProvider,
        ImageLoader glideDelegate) {
        super(view);
        // The view is checked under the name "viewItem", which is the name a null error reports.
        Intrinsics.checkParameterIsNotNull(view, "viewItem");
        Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
        Intrinsics.checkParameterIsNotNull(glideDelegate, "glideDelegate");
        this.remoteIconProvider = remoteIconProvider;
        this.glideDelegate = glideDelegate;
    }

    public final void bind(String groupSlug, AchievementBadge achievementBadge) {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementViewHolder.class, "a", String.class, AchievementBadge.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{groupSlug, achievementBadge}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(groupSlug, "groupSlug");
        Intrinsics.checkParameterIsNotNull(achievementBadge, "achievementBadge");
        // The image view is cast to AppCompatImageView, so iv_achievement_badge in the row layout
        // must be of that type or a subclass.
        ImageLoader imageLoader = this.glideDelegate;
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // A new SvgPictureListener is passed on every bind.
        imageLoader.loadSvgWithListener((AppCompatImageView) itemView.findViewById(R.id.iv_achievement_badge),
            this.remoteIconProvider
                .getAchievementIconUrl(groupSlug, achievementBadge.getIconSlug()),
            new SvgPictureListener<Uri>());

        View itemView2 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
        TextViewPlus textViewPlus = itemView2.findViewById(R.id.tv_achievement_badge_name);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus,
            "itemView.tv_achievement_badge_name");
        // Views are looked up again with findViewById on each bind rather than kept in fields.
        textViewPlus.setText(achievementBadge.getAchievementBadgeName());
        View itemView3 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
        TextViewPlus textViewPlus2 = itemView3.findViewById(R.id.tv_achievement_text);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus2, "itemView.tv_achievement_text");
        textViewPlus2.setText(achievementBadge.getAchievementBadgeDesc());
        View itemView4 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView4, "itemView");
        TextViewPlus textViewPlus3 = itemView4.findViewById(R.id.tv_achievement_badge_count);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus3,
            "itemView.tv_achievement_badge_count");
        // A count of 3 shows as "x 3"; the count is joined to the prefix by string concatenation.
        textViewPlus3.setText("x " + achievementBadge.getAchievementBadgeCount());
        // Inactive badges show a faded count
        if (!achievementBadge.isActive()) {
            // #80000000 is black with alpha 0x80, which is about half opacity.
            View itemView5 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView5, "itemView");
            ((TextViewPlus) itemView5
                .findViewById(R.id.tv_achievement_badge_count))
                .setTextColor(Color.parseColor("#80000000"));
        } else {
            // Resetting to opaque black is needed because holders are reused; without this branch,
            // a row for an active badge could keep the faded colour left by an inactive badge
            // bound earlier.
            View itemView6 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView6, "itemView");
            ((TextViewPlus) itemView6
                .findViewById(R.id.tv_achievement_badge_count))
                .setTextColor(Color.parseColor("#000000"));
        }
    }
}
