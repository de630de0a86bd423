/*
 * Wires the skip-school row so a click on the view with id cl_item_skip_school calls the holder's
 * onSkipSchoolClick. unbind removes that listener and can run only once.
 */
package drarorex.library.onboarding.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import drarorex.library.R;

public class SchoolsAdapter$SkipSchoolViewHolder_ViewBinding implements Unbinder {
    private SchoolsAdapter.SkipSchoolViewHolder target;

    /**
     * The only reference to the clicked view, held so unbind can remove its listener.
     */
    private View skipView;

    public SchoolsAdapter$SkipSchoolViewHolder_ViewBinding(final SchoolsAdapter.SkipSchoolViewHolder target, View source) {
        this.target = target;

        // Throws if the layout lacks this id.
        skipView = Utils.findRequiredView(source, R.id.cl_item_skip_school, "method 'onSkipSchoolClick'");
        skipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSkipSchoolClick();
            }
        });
    }

    @Override
    public void unbind() {
        SchoolsAdapter.SkipSchoolViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        skipView.setOnClickListener(null);
        skipView = null;


    }
}
