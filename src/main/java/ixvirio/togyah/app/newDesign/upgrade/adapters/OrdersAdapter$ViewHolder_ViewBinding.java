/*
 * Connects one order row's views to OrdersAdapter.ViewHolder and sends taps on its two links to
 * the holder. The constructor finds each required view by id and stores it in the holder's fields.
 * It then gives the summary and invoice views debouncing click listeners that call the holder's
 * handlers. unbind detaches those listeners and drops every reference, so it belongs after
 * construction and only once.
 */
package ixvirio.togyah.app.newDesign.upgrade.adapters;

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
public class OrdersAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder that receives the found views and the click calls; set to null in unbind.
     */
    private OrdersAdapter.ViewHolder target;

    /**
     * The link views are also kept here so unbind can still reach them to remove their listeners
     * after target is cleared.
     */
    private View summaryView;
    private View invoiceView;

    public OrdersAdapter$ViewHolder_ViewBinding(final OrdersAdapter.ViewHolder target, View view) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description when the id is absent or the
        // view is of another type, so the row layout must contain all these views.
        target.amountTv = Utils.findRequiredViewAsType(view, R.id.amount, "field 'amountTv'", TextView.class);
        target.dateAndStatusTv = Utils.findRequiredViewAsType(view, R.id.date_and_status, "field 'dateAndStatusTv'", TextView.class);
        
        this.summaryView = Utils.findRequiredView(view, R.id.view_summary, "field 'summaryView' and method 'onClickViewSummary'");
        target.summaryView = summaryView;
        summaryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The patch is looked up against the anonymous listener's own class, and the
                // listener itself, not the holder, is passed as the join point target.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                            .toPatchJoinPoint());
                    return;
                }
                target.onClickViewSummary();
            }
        });

        // Same wiring as the summary view, with taps going to onClickViewInvoice.
        invoiceView = Utils.findRequiredView(view, R.id.view_invoice, "field 'invoiceView' and method 'onClickViewInvoice'");
        target.invoiceView = invoiceView;
        invoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                            .toPatchJoinPoint());
                    return;
                }
                target.onClickViewInvoice();
            }
        });

    }

    @Override
    public void unbind() {
        target = null;

        // Clearing the listener stops a late tap from calling into a holder that is no longer
        // bound.
        summaryView.setOnClickListener(null);
        summaryView = null;

        invoiceView.setOnClickListener(null);
        invoiceView = null;
    }

}
