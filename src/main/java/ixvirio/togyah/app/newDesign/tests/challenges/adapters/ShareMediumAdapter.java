/*
 * A RecyclerView adapter that shows ShareViaItem rows, each inflated from item_share_medium and
 * bound by a NotebookViewHolder built with the three injected helpers. The list starts empty, and
 * setShareViaItems replaces the whole list and then asks for a full rebind; getItemCount and
 * onBindViewHolder read that same list. Tapping a row's notebook_item view sends the row's current
 * position to the OnPageChangedListener. Each method except the constructor first asks
 * EvdezoCrashReporter for a patch, and a patch that does not call through runs in place of the
 * method body.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.challenges.NotebookViewHolder;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ShareViaItem;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public final class ShareMediumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnPageChangedListener onClickListener;
    private final ImageLoader glideDelegate;
    private final ResourcesProvider resourcesProvider;
    private final IconUrls remoteIconProvider;
    private ArrayList<ShareViaItem> shareViaItems;

    /**
     * Throws before any field is set if an argument is null. Because the list starts empty,
     * getItemCount returns 0 until setShareViaItems runs.
     */
    public ShareMediumAdapter(OnPageChangedListener onClickListener, ImageLoader glideDelegate, ResourcesProvider resourcesProvider, IconUrls remoteIconProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        Intrinsics.checkParameterIsNotNull(glideDelegate, "glideDelegate");
        Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
        Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
        this.onClickListener = onClickListener;
        this.glideDelegate = glideDelegate;
        this.resourcesProvider = resourcesProvider;
        this.remoteIconProvider = remoteIconProvider;
        this.shareViaItems = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(ShareMediumAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            // A patch that does not call through supplies the holder itself, so nothing is
            // inflated and no click listener is set.
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_share_medium, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026           parent, false)");
        // Final so the listener below can ask for the holder's position when the row is tapped,
        // rather than capture a position now.
        final RecyclerView.ViewHolder notebookViewHolder = new NotebookViewHolder(inflate, this.glideDelegate, this.resourcesProvider, this.remoteIconProvider);
        ((ConstraintLayout) inflate.findViewById(R.id.notebook_item)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Here getClass() and this refer to the anonymous listener, not the adapter, so
                // the patch key and the target are the listener class.
                Patch clickPatch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (clickPatch != null && !clickPatch.callSuper()) {
                    clickPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(clickPatch.getClassForPatch())
                            .setMethod(clickPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                            .toPatchJoinPoint());
                    return;
                }
                // Read on each click, so a row bound at position 2 that has since moved to 1
                // reports 1.
                int adapterPosition = notebookViewHolder.getAdapterPosition();
                // -1 means the holder is no longer bound to a position
                if (adapterPosition != -1) {
                    onClickListener.onPageChanged(adapterPosition);
                }
            }
        });
        return notebookViewHolder;
    }

    public final void setShareViaItems(ArrayList<ShareViaItem> arrayList) {
        // The patch is looked up under the name "a", not under this method's own name.
        Patch patch = EvdezoCrashReporter.getPatch(ShareMediumAdapter.class, "a", ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{arrayList})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(arrayList, "shareViaItems");
        // Keeps the caller's list, not a copy, so later edits to it reach the adapter without
        // being announced to the RecyclerView.
        this.shareViaItems = arrayList;
        // Any row may have changed, so all visible rows are rebound from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ShareMediumAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // The patch result is an Object, and Conversions.intValue turns it into the int count.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.shareViaItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(ShareMediumAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(i)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Every holder created here is a NotebookViewHolder; any other holder is left unbound.
        if (holder instanceof NotebookViewHolder) {
            // Throws if i is outside the list, so this relies on positions staying below
            // getItemCount.
            Object obj = this.shareViaItems.get(i);
            Intrinsics.checkExpressionValueIsNotNull(obj, "shareViaItems[position]");
            ((NotebookViewHolder) holder).bind((ShareViaItem) obj);
        }
    }
}
