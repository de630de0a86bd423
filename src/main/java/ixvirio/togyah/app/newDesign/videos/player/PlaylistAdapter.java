/*
 * Shows a list of video menu items as rows, each with the item's name and a tick that appears when
 * the item's value equals the currently selected item's value, and reports row taps to a
 * VideoItemListener. RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to
 * createItemViewHolder and bindItemView. Every method first asks EvdezoCrashReporter for a patch
 * under a fixed key and parameter types; when one exists and does not ask to call super, its
 * result replaces the method body. The selected item is shared state read only while binding, so a
 * new selection shows on rows bound after it is set.
 */
package ixvirio.togyah.app.newDesign.videos.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.videos.menu2.VideoMenuItem;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Adapter over a fixed list of VideoMenuItem; the annotation keeps the class visible to the crash
 * reporter's patching.
 */
@EvdezoInclude
public final class PlaylistAdapter extends RecyclerView.Adapter {

    /**
     * Null means nothing is selected; matching is by value, not by object identity.
     */
    private VideoMenuItem selectedItem;

    private final VideoItemListener listener;
    /**
     * Stored as passed, so getItemCount and bindItemView always read the caller's current list.
     */
    private final List<VideoMenuItem> items;

    public PlaylistAdapter(List<VideoMenuItem> playlistItems, VideoItemListener listener) {
        super();
        // The listener is assigned before the null checks run, but a null argument still makes the
        // constructor throw.
        this.listener = listener;
        Intrinsics.checkParameterIsNotNull(playlistItems, "playlistItems");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.items = playlistItems;
    }

    public final VideoItemListener getListener() {
        // The key "a" with no parameter types identifies this getter; several methods share "a"
        // and differ only in their parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistAdapter.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (VideoItemListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Patch lookup is by method name plus exact parameter types, so these types must match
        // what a patch registers.
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The cast holds because every holder comes from onCreateViewHolder, which returns a
        // VideoMenuViewHolder.
        bindItemView((VideoMenuViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // Delegates so a patch can replace either the framework callback or the helper separately.
        return createItemViewHolder(parent, viewType);
    }

    public final VideoMenuItem getSelectedItem() {
        return selectedItem;
    }

    /**
     * Only stores the item; rows already on screen keep their tick until they are bound again.
     */
    public final void setSelectedItem(VideoMenuItem selectedItem) {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistAdapter.class, "a", VideoMenuItem.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{selectedItem}).toPatchJoinPoint());
            return;
        }
        this.selectedItem = selectedItem;
    }

    public VideoMenuViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Patch lookup for the creation helper, told apart from the other "a" keys by its
        // ViewGroup and int parameters.
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (VideoMenuViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is still passed so the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_menu, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new VideoMenuViewHolder(view);
    }

    public void bindItemView(VideoMenuViewHolder holder, int position) {
        // Patch lookup for the bind helper, keyed "a" with VideoMenuViewHolder and int parameters.
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistAdapter.class, "a", VideoMenuViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Position must lie within the list's bounds, or List.get throws.
        VideoMenuItem videoMenuItem = items.get(position);
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "it");
        TextViewPlus quality = (TextViewPlus) itemView.findViewById(R.id.quality);
        Intrinsics.checkExpressionValueIsNotNull(quality, "it.quality");
        quality.setText(videoMenuItem.getName());
        AppCompatImageView tick = (AppCompatImageView) itemView.findViewById(R.id.tick);
        // With no selection the boxed -1 is an Integer, so it never equals a Float value
        Object selectedValue = selectedItem != null ? (Object) Float.valueOf(selectedItem.getValue()) : Integer.valueOf(-1);
        // For example, a selected value of 1.5f matches a row whose value is 1.5f and that row
        // shows the tick.
        if (Intrinsics.areEqual(selectedValue, videoMenuItem.getValue())) {
            Intrinsics.checkExpressionValueIsNotNull(tick, "it");
            ExtensionsKt.show2(tick);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(tick, "it");
            // Hiding explicitly matters because rows are recycled and could otherwise keep a tick
            // from an earlier binding.
            ExtensionsKt.hide(tick);
        }

        ((LinearLayout) itemView.findViewById(R.id.parent_view)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The lookup uses the anonymous listener's own class, so patches target it apart
                // from the adapter.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                    return;
                }
                // Goes through getListener so a patched getter can redirect taps; the item is the
                // one captured at bind time.
                PlaylistAdapter.this.getListener().onVideoSelected(videoMenuItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(PlaylistAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's Object result back into the int count.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return items.size();
    }

    /**
     * Holds only the row view; child views are looked up with findViewById on each bind.
     */
    @EvdezoInclude
    public static final class VideoMenuViewHolder extends RecyclerView.ViewHolder {
        public VideoMenuViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }
}
