/*
 * Shows search results in a RecyclerView, one row per item, with every row using the same layout.
 * onCreateViewHolder and onBindViewHolder forward to typed overloads that inflate a row and bind
 * an item. setItems swaps the whole list and redraws. Every method except the constructor first
 * asks the crash reporter for a patch; when it finds one that does not call through, it returns
 * the patch's result instead.
 */
package ixvirio.togyah.app.drarorexSearch.ui.result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultItem;
import ixvirio.togyah.app.drarorexSearch.model.SearchResultType;
import ixvirio.togyah.app.drarorexSearch.ui.result.item.ItemViewHolder;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class SearchResultAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list reference. setItems replaces it wholesale, and getItemCount and
     * binding read it, so its size must match what the RecyclerView was last told.
     */
    private List<SearchResultItem> items;
    private final ItemViewHolder.OnItemClickListener clickListener;
    /**
     * Passed unchanged to every ItemViewHolder this adapter creates.
     */
    private final SearchResultType type;

    public ItemViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchResultAdapter.class, "a", ViewGroup.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (ItemViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout parameters come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "baseView");
        return new ItemViewHolder(view, clickListener, type);
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(SearchResultAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's Object result into the int count.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.items.size();
    }

    public void a(ItemViewHolder itemHolder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchResultAdapter.class, "a", ItemViewHolder.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{itemHolder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(itemHolder, "holder");
        // Position comes first here, unlike the video adapter's bind. An out-of-range position
        // throws from List.get.
        itemHolder.bind(position, this.items.get(position));
    }

    public final void setItems(List<SearchResultItem> resultList) {
        // The lookup key is "a" with a List parameter, and the parameter types tell it apart from
        // the other "a" lookups.
        Patch patch = EvdezoCrashReporter.getPatch(SearchResultAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resultList}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(resultList, "resultList");
        this.items = resultList;
        // Redraws every row because no item-level change information is computed; an empty list
        // clears the view.
        notifyDataSetChanged();
    }

    /**
     * Has no patch hook, and each argument is checked for null before any field is set.
     */
    public SearchResultAdapter(List<SearchResultItem> resultList, ItemViewHolder.OnItemClickListener clickListener, SearchResultType type) {
        Intrinsics.checkParameterIsNotNull(resultList, "resultList");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.clickListener = clickListener;
        this.type = type;
        this.items = resultList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchResultAdapter.class, "onCreateViewHolder", ViewGroup.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
        }
        // Delegates to the typed overload, so a patch on either name can intercept creation.
        return (RecyclerView.ViewHolder) a(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchResultAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewHolder, new Integer(i)}).toPatchJoinPoint());
            return;
        }
        // The cast holds because creation only yields ItemViewHolder, unless a patch on creation
        // returns another type.
        a((ItemViewHolder) viewHolder, i);
    }
}
