/*
 * Lists FilterGroup entries in a RecyclerView and picks a view holder kind for each group from its
 * type string. The constructor registers three factories under view-type ids and maps each type
 * key to its id. getItemViewType turns a group's type into that id, and creation inflates the
 * shared item_filter layout and hands it to the matching factory with the context and selection
 * listener. setFilters replaces the held groups, while mergeSelections copies selected flags into
 * groups already held.
 */
package ixvirio.togyah.app.newDesign.filters.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.filters.BoxFilterViewHolderFactory;
import ixvirio.togyah.app.newDesign.filters.CheckboxFilterViewHolderFactory;
import ixvirio.togyah.app.newDesign.filters.FilterTypes;
import ixvirio.togyah.app.newDesign.filters.FilterViewHolder;
import ixvirio.togyah.app.newDesign.filters.FilterViewHolderFactory;
import ixvirio.togyah.app.newDesign.filters.OnItemSelectionListener;
import ixvirio.togyah.app.newDesign.filters.SelectableFilterViewHolderFactory;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.home.filter.FilterOption2;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@EvdezoInclude
public class FilterAdapter extends RecyclerView.Adapter {


    private ArrayList<FilterGroup> filters = new ArrayList<>();
    /**
     * Factories keyed by view-type id; createFilterViewHolder looks them up with the id that
     * getItemViewType returns.
     */
    private HashMap<Integer, FilterViewHolderFactory> viewHolderFactories;
    private HashMap<String, Integer> typeByKey;
    private HashMap<Integer, Integer> typeByViewType;
    private OnItemSelectionListener listener;
    private Context context;

    public FilterAdapter(Context context, OnItemSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        viewHolderFactories = new HashMap<>();
        typeByKey = new HashMap<>();
        typeByViewType = new HashMap<>();

        viewHolderFactories.put(FilterTypes.CHECKBOX_ID, new CheckboxFilterViewHolderFactory());
        typeByKey.put(FilterTypes.CHECKBOX_KEY, FilterTypes.CHECKBOX_ID);

        viewHolderFactories.put(FilterTypes.BOX_ID, new BoxFilterViewHolderFactory());
        typeByKey.put(FilterTypes.BOX_KEY, FilterTypes.BOX_ID);

        viewHolderFactories.put(FilterTypes.RADIO_ID, new SelectableFilterViewHolderFactory());
        typeByKey.put(FilterTypes.RADIO_KEY, FilterTypes.RADIO_ID);
    }

    /**
     * The incoming groups are copied into the adapter's own list; null leaves it empty.
     */
    public void setFilters(ArrayList<FilterGroup> filters) {
        this.filters.clear();
        if (filters != null) {
            this.filters.addAll(filters);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so changes made through it alter what the adapter shows.
     */
    public ArrayList<FilterGroup> getFilters() {
        return filters;
    }

    /**
     * Matches groups by id, then options within them by id, and copies only the selected flag.
     * Incoming groups or options with no match are ignored. For example, an incoming group "size"
     * with option "m" selected marks "m" in the held "size" group.
     */
    public void mergeSelections(ArrayList<FilterGroup> filters) {
        for (FilterGroup newFilter : filters) {
            for (FilterGroup oldFilter : this.filters) {
                if (oldFilter.getId().equals(newFilter.getId())) {
                    copySelections(newFilter.getOptions(), oldFilter.getOptions());
                    // The search stops at the first held group with a matching id, so when ids are
                    // duplicated only that group is updated.
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    private void copySelections(List<FilterOption2> source, List<FilterOption2> destination) {
        for (FilterOption2 sourceItem : source) {
            for (FilterOption2 destinationItem : destination) {
                if (destinationItem.getId().equals(sourceItem.getId())) {
                    destinationItem.setSelected(sourceItem.isSelected());
                    break;
                }
            }
        }
    }

    public FilterViewHolder createFilterViewHolder(ViewGroup parent, int viewType) {
        View headerLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        // viewType must be one of the three registered ids; every factory receives the same
        // freshly inflated layout.
        return viewHolderFactories.get(viewType).create(context, headerLayout, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // The group's type must be one of the registered keys for a view type to be found.
        return typeByKey.get(filters.get(position).getType());
    }

    public void bindFilterViewHolder(FilterViewHolder holder, int position) {
        holder.bind(filters.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createFilterViewHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindFilterViewHolder((FilterViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }
}
