/*
 * Wires a FilterViewHolder's three view fields by looking up each id in the given view and casting
 * it to the field's type.
 */
package ixvirio.togyah.app.newDesign.filters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.widget.FlowLayout;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class FilterViewHolder_ViewBinding implements Unbinder {

    private FilterViewHolder target;

    public FilterViewHolder_ViewBinding(FilterViewHolder target, View view) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has another type, so every row layout
        // must hold all three ids.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.label = Utils.findRequiredViewAsType(view, R.id.label, "field 'label'", TextView.class);
        target.flowLayout = Utils.findRequiredViewAsType(view, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    }

    @Override
    public void unbind() {
    }
}
