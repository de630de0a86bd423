/*
 * Fills one notebook row in a selectable list with the name, a check icon shown only when the
 * notebook is added, and the remote icon on a colour-tinted background. The collaborators come in
 * through the constructor and are read by bindNotebook, which gives way to a runtime patch unless
 * that patch defers to super.
 */
package ixvirio.togyah.app.bookmarks.holder;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.model.Notebook;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public final class NotebookViewHolder extends RecyclerView.ViewHolder {
    /**
     * Image loader used for the notebook icon.
     */
    private final ImageLoader glideDelegate;
    private final ResourcesProvider resourcesProvider;
    /**
     * Maps an icon name to the URL the loader fetches.
     */
    private final IconUrls remoteIconProvider;

    /**
     * Any null argument is rejected by the Intrinsics checks before a field is set.
     */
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

    public final void bindNotebook(Notebook notebookModel) {
        // A runtime patch registered for this method replaces its body
        Patch patch = EvdezoCrashReporter.getPatch(NotebookViewHolder.class, "a", Notebook.class);
        // When the patch defers to super, binding continues below as usual.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{notebookModel})
                    .toPatchJoinPoint());
            return;
        }

        Intrinsics.checkParameterIsNotNull(notebookModel, "notebookModel");
        TextViewPlus nameView = (TextViewPlus)this.itemView.findViewById(R.id.notebook_name);
        Intrinsics.checkExpressionValueIsNotNull(nameView, "itemView.notebook_name");
        nameView.setText((CharSequence)notebookModel.getName());
        // Both branches set the visibility because RecyclerView reuses holders; setting only
        // VISIBLE would leave the check showing on a recycled row for a notebook that is not
        // added.
        if((notebookModel.isAdded())) {
            AppCompatImageView selectedIcon = (AppCompatImageView)this.itemView.findViewById(R.id.notebook_icon_selected);
            Intrinsics.checkExpressionValueIsNotNull(selectedIcon, "itemView.notebook_icon_selected");
            selectedIcon.setVisibility(View.VISIBLE);
        } else {
            AppCompatImageView selectedIcon = (AppCompatImageView)this.itemView.findViewById(R.id.notebook_icon_selected);
            Intrinsics.checkExpressionValueIsNotNull(selectedIcon, "itemView.notebook_icon_selected");
            selectedIcon.setVisibility(View.GONE);
        }

        ImageLoader loader = this.glideDelegate;
        // Loads into notebook_icon, the same view whose background is tinted just below.
        loader.load((AppCompatImageView)this.itemView.findViewById(R.id.notebook_icon), this.remoteIconProvider.getNotebookIconUrl(notebookModel.getIconName()));
        AppCompatImageView iconView = (AppCompatImageView)this.itemView.findViewById(R.id.notebook_icon);
        Intrinsics.checkExpressionValueIsNotNull(iconView, "itemView.notebook_icon");
        // mutate() keeps the tint on this view's own background instead of on shared drawable
        // state, and a colour string Color.parseColor cannot parse makes it throw
        // IllegalArgumentException.
        iconView.getBackground().mutate().setColorFilter(Color.parseColor(notebookModel.getColor()), PorterDuff.Mode.SRC_IN);
    }
}
