/*
 * Binds one share-target row in a RecyclerView. bind writes the item's name into the text view,
 * sets the icon drawable resolved from the item's icon path, and tints the icon's background with
 * the item's colour. The providers come in through the constructor, so whoever creates the holder
 * supplies them and the holder only reads them. As in the pager, bind hands off to a patch when
 * one is found and then skips its own body.
 */
package ixvirio.togyah.app.newDesign.tests.challenges;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ShareViaItem;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public final class NotebookViewHolder extends RecyclerView.ViewHolder {
    private final ImageLoader glideDelegate;
    /**
     * Turns the item's icon path into the drawable shown in the icon view during bind.
     */
    private final ResourcesProvider resourcesProvider;
    private final IconUrls remoteIconProvider;

    public NotebookViewHolder(View itemView, ImageLoader glideDelegate, ResourcesProvider resourcesProvider, IconUrls remoteIconProvider) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(glideDelegate, "glideDelegate");
        Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
        Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
        this.glideDelegate = glideDelegate;
        this.resourcesProvider = resourcesProvider;
        this.remoteIconProvider = remoteIconProvider;
    }

    public final void bind(ShareViaItem shareViaItem) {
        // Evdezo hot-patch hook: a remotely installed patch replaces this body
        Patch patch = EvdezoCrashReporter.getPatch(NotebookViewHolder.class, "a", ShareViaItem.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{shareViaItem})
                    .toPatchJoinPoint());
            return;
        }
        // Throws on a null item, but only on the normal path after the patch lookup.
        Intrinsics.checkParameterIsNotNull(shareViaItem, "shareViaItem");
        TextViewPlus textViewPlus = (TextViewPlus) this.itemView.findViewById(R.id.notebook_name);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus, "itemView.notebook_name");
        textViewPlus.setText(shareViaItem.getName());
        ((AppCompatImageView) this.itemView.findViewById(R.id.notebook_icon)).setImageDrawable(this.resourcesProvider.getDrawable(shareViaItem.getIconPath()));
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.itemView.findViewById(R.id.notebook_icon);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "itemView.notebook_icon");
        // mutate gives this view its own drawable state, so the filter does not tint other views
        // that share the same background resource. SRC_IN keeps the background's shape and alpha
        // and replaces its colour. The icon view must have a background for this call to work.
        appCompatImageView.getBackground().mutate().setColorFilter(shareViaItem.getColor(), PorterDuff.Mode.SRC_IN);
    }
}
