/*
 * Shows a list of Filter groups in a RecyclerView, one row per Filter, each bound to a
 * FilterGroupViewHolder built from a single layout. The adapter keeps its own ArrayList.
 * setFilters replaces its contents, and resetFilters copies option selections onto it by matching
 * filter type and option key; both then call notifyDataSetChanged. Every method first looks up a
 * patch by this class, a name and parameter types, and runs the patch instead of its body when
 * callSuper() is false. Several distinct methods share the lookup name "a" and differ only in
 * parameter types.
 */
package ixvirio.togyah.app.v3.questionBank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.domain.questionBank.model.Filter;
import ixvirio.togyah.app.v3.domain.questionBank.model.FilterOption;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class FilterAdapter
        extends RecyclerView.Adapter {
    /**
     * Passed unchanged to every holder this adapter creates, so all rows report option changes to
     * the same object. It is not null-checked.
     */
    private final FilterOptionListener listener;
    /**
     * Starts empty and is only assigned in the constructor; after that only its contents change.
     */
    private ArrayList<Filter> filters;

    /**
     * Returns the live internal list, not a copy, so changes made through it reach the rows only
     * after a notify call. Its patch is looked up under the name "a" with no parameter types.
     */
    public final ArrayList<Filter> getFilters() {
        Patch patch = EvdezoCrashReporter.getPatch(FilterAdapter.class, "a", null);
        if(patch != null && !patch.callSuper()) {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return this.filters;
    }

    // Copies the option selections of the given filters onto the matching filters of this adapter.
    public final void resetFilters(List<Filter> originalFilters) {
        Patch patch = EvdezoCrashReporter.getPatch(FilterAdapter.class, "b",
                List.class);
        if(patch!=null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[] {originalFilters})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(originalFilters, "originalFilters");
        Iterator originalIterator = originalFilters.iterator();

        Filter original;
        // Each original filter updates at most the first adapter filter of the same type where
        // both sides have non-null options. Filters with null options are passed over and the
        // search goes on. Example: an original of type 2 with k1 selected and k2 unselected,
        // applied to an adapter filter of type 2 with k1, k2 and k3 all unselected, leaves k1
        // selected, k2 unselected and k3 untouched, since no original option has its key.
        while(originalIterator.hasNext()) {
            original = (Filter) originalIterator.next();
            Iterator filterIterator = this.filters.iterator();

            while(filterIterator.hasNext()) {
                Filter filter = (Filter) filterIterator.next();
                if (Intrinsics.areEqual(filter.getType(), original.getType())
                        && original.getOptions() != null
                        && filter.getOptions() != null) {
                    ArrayList originalOptions = original.getOptions();
                    if (originalOptions == null) {
                        Intrinsics.throwNpe();
                    }

                    List originalOptionList = (List) originalOptions;
                    ArrayList filterOptions = filter.getOptions();
                    if (filterOptions == null) {
                        Intrinsics.throwNpe();
                    }

                    this.a(originalOptionList, (List)filterOptions);
                    break;
                }
            }
        }

        // Runs even when nothing matched, so every row is rebound from the current options.
        this.notifyDataSetChanged();
    }

    /**
     * Copies isSelected from each original option onto the first option in filterOptions with an
     * equal key. Unmatched keys on either side are left alone, and a later duplicate key in
     * filterOptions is not updated. The nested loops make the cost grow with the product of the
     * two list sizes.
     */
    private final void a(List<FilterOption> originalOptions, List<FilterOption> filterOptions) {
        Patch patch = EvdezoCrashReporter.getPatch(FilterAdapter.class, "a",
                List.class, List.class);
        if(patch!=null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[] {originalOptions, filterOptions})
                    .toPatchJoinPoint());
            return;
        }
        Iterator originalIterator = originalOptions.iterator();

        while(originalIterator.hasNext()) {
            FilterOption original = (FilterOption)originalIterator.next();
            Iterator filterOptionIterator = filterOptions.iterator();

            while(filterOptionIterator.hasNext()) {
                FilterOption filterOption = (FilterOption)filterOptionIterator.next();
                if (Intrinsics.areEqual(filterOption.getKey(), original.getKey())) {
                    filterOption.setSelected(original.isSelected());
                    break;
                }
            }
        }
    }

    public final void setFilters(List<Filter> filters) {
        Patch patch = EvdezoCrashReporter.getPatch(FilterAdapter.class, "a",
                List.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{filters})
                    .toPatchJoinPoint());
            return;
        }
        // Clearing first means a null argument leaves the adapter empty instead of keeping the old
        // rows.
        this.filters.clear();
        if(filters != null) {
            // Copies references, so the Filter objects are shared with the caller and resetFilters
            // changes them for both. Later adds or removes on the caller's list do not affect the
            // rows.
            this.filters.addAll((Collection) filters);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(FilterAdapter.class, "getItemCount", null);
        if(patch != null && !patch.callSuper()) {
            // The patch's return value is unboxed into the int count.
            return Conversions.intValue(
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{})
                            .toPatchJoinPoint()));
        }
        // This is zero until setFilters adds something, since the list starts empty.
        return this.filters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(FilterAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[] {holder, position})
                    .toPatchJoinPoint());
            return;
        }
        // The cast holds because the unpatched onCreateViewHolder returns a FilterGroupViewHolder
        // for every view type.
        this.a((FilterGroupViewHolder)holder, position);
    }

    public void a(FilterGroupViewHolder holder, int position) {
        Patch patch =  EvdezoCrashReporter.getPatch(FilterAdapter.class, "a",
                FilterGroupViewHolder.class, int.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[] {holder, position})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // An out-of-range position throws from ArrayList.get, so the item count RecyclerView holds
        // must match the list size. That is why both mutators call notifyDataSetChanged.
        Object filter = this.filters.get(position);
        Intrinsics.checkExpressionValueIsNotNull(filter, "filters[position]");
        holder.bindFilter((Filter)filter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch =  EvdezoCrashReporter.getPatch(FilterAdapter.class, "onCreateViewHolder",
                ViewGroup.class, int.class);
        if(patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[] {parent, viewType})
                    .toPatchJoinPoint());
        }
        return (RecyclerView.ViewHolder) this.a(parent, viewType);
    }

    public FilterGroupViewHolder a(ViewGroup parent, int viewType) {
        Patch patch =  EvdezoCrashReporter.getPatch(FilterAdapter.class, "a",
                ViewGroup.class, int.class);
        if(patch != null && !patch.callSuper()) {
            return (FilterGroupViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[] {parent, viewType})
                    .toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // viewType is not used, so all rows share one layout. attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_question_bank_filter, parent, false);
        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        FilterOptionListener listener = this.listener;
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // Each holder gets the parent's context, the shared listener and a string resource id.
        return new FilterGroupViewHolder(context, view, listener, R.string.font_karla_bold);
    }

    /**
     * The context is only checked for null and is not kept; the listener is stored as given.
     */
    public FilterAdapter(Context context, FilterOptionListener listener) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.listener = listener;
        this.filters = new ArrayList<>();
    }
}
