/*
 * Connects a PreviousPaperExamsAdapter row holder to its layout. The constructor fills the
 * holder's date, syllabusTv and detailsTv fields with required TextViews found by id, and puts a
 * debounced click listener on the parent view that calls onClickParent. unbind clears those fields
 * and the listener once, and later calls return early.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class PreviousPaperExamsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The parent view has no holder field, so this reference exists only so that unbind can detach
     * its listener.
     */
    private android.view.View parentView;
    private ixvirio.togyah.app.newDesign.tests.adapters.PreviousPaperExamsAdapter.ViewHolder holder;

    public PreviousPaperExamsAdapter$ViewHolder_ViewBinding(final ixvirio.togyah.app.newDesign.tests.adapters.PreviousPaperExamsAdapter.ViewHolder holder, android.view.View view) {
        this.holder = holder;
        // Each lookup fails with an error naming the quoted field if the id is missing or the view
        // is not a TextView.
        holder.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
        holder.syllabusTv = Utils.findRequiredViewAsType(view, R.id.syllabus_tv, "field 'syllabusTv'", TextView.class);
        holder.detailsTv = Utils.findRequiredViewAsType(view, R.id.details_tv, "field 'detailsTv'", TextView.class);
        parentView = Utils.findRequiredView(view, R.id.parent, "method 'onClickParent'");
        parentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                // The patch is looked up under the anonymous listener's runtime class and the View
                // parameter type. A non-null patch whose callSuper() is false replaces the call to
                // onClickParent.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
                } else {
                    holder.onClickParent();
                }

            }
        });

    }

    @Override
    public void unbind() {
        // Releases the bound views and the click listener
        PreviousPaperExamsAdapter.ViewHolder target = holder;
        if (target == null) {
            return;
        }
        // Nulling holder before the rest makes a repeat unbind stop at the null check.
        holder = null;
        target.date = null;
        target.syllabusTv = null;
        target.detailsTv = null;
        parentView.setOnClickListener(null);
        parentView = null;
    }
}
