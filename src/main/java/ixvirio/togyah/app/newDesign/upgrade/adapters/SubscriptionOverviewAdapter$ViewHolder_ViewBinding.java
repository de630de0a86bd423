/*
 * Connects a plan card's views to SubscriptionOverviewAdapter.ViewHolder. The constructor finds
 * each required view by id and assigns it to the holder, and gives the buy view a debouncing
 * listener that calls the holder's buy method. unbind clears the holder reference and that buy
 * listener. The buy view is the only one that gets a listener; the parent view is just assigned.
 */
package ixvirio.togyah.app.newDesign.upgrade.adapters;

import android.view.View;
import android.widget.ImageView;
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
public class SubscriptionOverviewAdapter$ViewHolder_ViewBinding implements Unbinder {

    private SubscriptionOverviewAdapter.ViewHolder target;

    /**
     * The buy view is kept here so unbind can still remove its listener after target has been set
     * to null.
     */
    private View buyView;

    public SubscriptionOverviewAdapter$ViewHolder_ViewBinding(final SubscriptionOverviewAdapter.ViewHolder target, View view) {
        this.target = target;

        target.iconIv = Utils.findRequiredViewAsType(view, R.id.icon, "field 'iconIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(view, R.id.name, "field 'nameTv'", TextView.class);
        target.descriptionTv = Utils.findRequiredViewAsType(view, R.id.description, "field 'descriptionTv'", TextView.class);
        target.checkmarkIv = Utils.findRequiredViewAsType(view, R.id.checkmark, "field 'checkmarkIv'", ImageView.class);
        target.subscribedTv = Utils.findRequiredViewAsType(view, R.id.subscribed, "field 'subscribedTv'", TextView.class);
        target.subscriptionValidTillTv = Utils.findRequiredViewAsType(view, R.id.subscription_valid_till, "field 'subscriptionValidTillTv'", TextView.class);
        // The chained assignment stores the same view both in the holder's buyV and in this
        // binding's own field.
        buyView = target.buyV = Utils.findRequiredView(view, R.id.buy, "field 'buyV' and method 'buy'");
        buyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The patch is keyed on the anonymous listener's class, and that listener is
                // passed as the target.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                            .toPatchJoinPoint());
                    return;
                }
                target.buy();
            }
        });
		// The parent view is only stored; bindItem later reads and changes its margins.
		target.parent = Utils.findRequiredView(view, R.id.parent, "field 'parent'");
    }

    @Override
    public void unbind() {
        target = null;

        // Removing the listener stops a late tap from calling buy on a holder that has been
        // unbound.
        buyView.setOnClickListener(null);
        buyView = null;
    }
}
