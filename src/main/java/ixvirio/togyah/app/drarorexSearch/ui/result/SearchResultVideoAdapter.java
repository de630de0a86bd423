/*
 * Shows video search results in a RecyclerView, reusing the general result row layout with a
 * VideoViewHolder that also gets the parent's Context. The RecyclerView callbacks forward to typed
 * overloads that build and fill rows, and setItems replaces the list and redraws all rows. Each
 * method except the constructor first checks the crash reporter for a patch; if it finds one that
 * does not call through, it runs that patch and returns its result.
 */
package ixvirio.togyah.app.drarorexSearch.ui.result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultVideoItem;
import ixvirio.togyah.app.drarorexSearch.ui.result.item.VideoViewHolder;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class SearchResultVideoAdapter extends RecyclerView.Adapter {
    /**
     * Holds the list passed in rather than a copy, so changes the caller makes to it only show
     * after a notify call.
     */
    private List<SearchResultVideoItem> items;
    /**
     * Handed to every VideoViewHolder created here.
     */
    private final VideoViewHolder.OnVideoClickListener clickListener;

    public VideoViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchResultVideoAdapter.class, "a", ViewGroup.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (VideoViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Uses the same layout as SearchResultAdapter rows, inflated against the parent without
        // attaching, since the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "view");
        // The holder receives the parent's Context, which is available before the row is attached.
        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) context, "parent.context");
        return new VideoViewHolder(view, context, clickListener);
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(SearchResultVideoAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // The patch's Object result is converted to the int count.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.items.size();
    }

    public void a(VideoViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchResultVideoAdapter.class, "a", VideoViewHolder.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Item comes before position here, the reverse of SearchResultAdapter's bind order.
        // List.get throws for a position outside the list.
        holder.bind(this.items.get(position), position);
    }

    public final void setItems(List<SearchResultVideoItem> resultList) {
        // Looked up as "a" with a List parameter; the parameter types keep it apart from the two
        // other "a" hooks.
        Patch patch = EvdezoCrashReporter.getPatch(SearchResultVideoAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resultList}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(resultList, "resultList");
        this.items = resultList;
        // Without this call the RecyclerView would keep the old count and bind stale positions
        // against the new list.
        notifyDataSetChanged();
    }

    /**
     * Not patchable; both arguments are null-checked before either field is assigned.
     */
    public SearchResultVideoAdapter(List<SearchResultVideoItem> resultList, VideoViewHolder.OnVideoClickListener clickListener) {
        Intrinsics.checkParameterIsNotNull(resultList, "resultList");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.clickListener = clickListener;
        this.items = resultList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchResultVideoAdapter.class, "onCreateViewHolder", ViewGroup.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
        }
        // Goes through the typed overload, so a patch registered for either method can take over.
        return (RecyclerView.ViewHolder) a(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchResultVideoAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewHolder, new Integer(i)}).toPatchJoinPoint());
            return;
        }
        // The cast relies on creation producing only VideoViewHolder, which a patch on creation
        // could change.
        a((VideoViewHolder) viewHolder, i);
    }
}
