/*
 * Shows one filter group as a vertical list of checkbox rows. The constructor builds a single
 * adapter per holder with the regular font. The adapter's check callback forwards to the selection
 * listener along with this holder's position. bind sets the header in upper case and gives the
 * group's options and multi-select flag to that adapter.
 */
package ixvirio.togyah.app.newDesign.filters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.filters.adapters.CheckboxFilterAdapter;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.widget.FontCache;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class CheckboxFilterViewHolder extends FilterViewHolder {

    private CheckboxFilterAdapter adapter;
    private OnItemSelectionListener listener;

    public CheckboxFilterViewHolder(Context context, View view, OnItemSelectionListener listener) {
        super(view);

        this.listener = listener;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        Typeface typeface = FontCache.loadTypeface(context.getString(R.string.font_proxima_nova_regular), context);

        adapter = new CheckboxFilterAdapter(typeface, new OnCheckChangeListener() {
            @Override
            public void onCheckChanged(int position, boolean checked) {
                // getAdapterPosition is read when a check changes, not when the holder is built,
                // so it names the group currently bound.
                CheckboxFilterViewHolder.this.listener.onItemChanged(getAdapterPosition(), position, checked);
            }
        });
    }

    @Override
    public void bind(FilterGroup filter) {
        label.setText(filter.getLabel().toUpperCase());
        adapter.setItems(filter.isMultiSelect(), filter.getOptions());
        recyclerView.setAdapter(adapter);
    }
}
