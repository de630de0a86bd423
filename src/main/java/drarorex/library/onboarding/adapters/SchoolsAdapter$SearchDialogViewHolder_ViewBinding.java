/*
 * Connects a SchoolsAdapter.SearchDialogViewHolder to its row. It finds the place and secondary
 * info text views, stores the parent view and routes clicks on that view to parentClick. unbind
 * clears the fields, removes the click listener and may run only once.
 */
package drarorex.library.onboarding.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import drarorex.library.R;

public class SchoolsAdapter$SearchDialogViewHolder_ViewBinding implements Unbinder {
    private SchoolsAdapter.SearchDialogViewHolder target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View parentView;

    public SchoolsAdapter$SearchDialogViewHolder_ViewBinding(final SchoolsAdapter.SearchDialogViewHolder target, View source) {
        this.target = target;

        target.cityTv = Utils.findRequiredViewAsType(source, R.id.place, "field 'cityTv'", TextView.class);

        parentView = target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'parentClick'");
        // The debouncing listener drops rapid repeat clicks, so a single tap reaches parentClick
        // once.
        parentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.parentClick();
            }
        });

        target.secondaryInfoTV = Utils.findRequiredViewAsType(source, R.id.secondary_info, "field 'secondaryInfoTV'", TextView.class);
    }

    @Override
    public void unbind() {
        SchoolsAdapter.SearchDialogViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cityTv = null;
        target.parent = null;
        target.secondaryInfoTV = null;

        // Removing the listener stops the row from calling back into a holder that is no longer
        // bound.
        parentView.setOnClickListener(null);
        parentView = null;

    }
}
