/*
 * Wires a FragmentSideMenu to its layout by looking up six views by id and storing them on the
 * fragment. Two more views are made clickable with debouncing listeners that call the fragment's
 * goToSubscriptionPage and changeKlass. A crash reporter patch can replace either listener's
 * action at runtime. unbind must be called once, and it clears the fragment's fields and both
 * listeners.
 */
package ixvirio.togyah.app.newDesign.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class FragmentSideMenu_ViewBinding implements Unbinder {
    private FragmentSideMenu target;

    /**
     * The two click views are held here rather than on the fragment so that unbind can remove
     * their listeners.
     */
    private View viewCardSubscription;
    private View viewChangeKlass;

    public FragmentSideMenu_ViewBinding(final FragmentSideMenu target, View source) {
        this.target = target;

        target.navItemsRv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view_tools, "field 'navItemsRv'", RecyclerView.class);
        target.itemIndicator = butterknife.internal.Utils.findRequiredView(source, R.id.item_indicator, "field 'itemIndicator'");
        target.rootLayoutSubscription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rootSubscription, "field 'rootLayoutSubscription'", LinearLayout.class);
        target.textViewPlanName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.header_plan_name, "field 'textViewPlanName'", TextView.class);
        target.textViewplanexpiryInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.subtext_plan_description, "field 'textViewplanexpiryInfo'", TextView.class);
        target.klass = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.klass, "field 'klass'", TextView.class);
        // The description names the method, so a missing cardSubscription id reports which handler
        // could not be bound.
        viewCardSubscription = butterknife.internal.Utils.findRequiredView(source, R.id.cardSubscription, "method 'goToSubscriptionPage'");
        viewCardSubscription.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // getClass() is this anonymous listener's own class, so the two listeners get
                // distinct patch keys even though both use a with View.class; the patch target is
                // the listener, not the fragment.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{view}).toPatchJoinPoint());
                } else {
                    // Calls the captured constructor parameter, not the target field, so it would
                    // still reach the fragment after unbind; unbind detaches the listener to stop
                    // that.
                    target.goToSubscriptionPage();
                }
            }
        });
        viewChangeKlass = butterknife.internal.Utils.findRequiredView(source, R.id.change_klass, "method 'changeKlass'");
        viewChangeKlass.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{view}).toPatchJoinPoint());
                } else {
                    // Same pattern as the subscription card, with its own patch lookup under the
                    // second listener's class.
                    target.changeKlass();
                }
            }
        });
    }

  @Override
  public void unbind() {
    FragmentSideMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navItemsRv = null;
    target.itemIndicator = null;
    target.rootLayoutSubscription = null;
    target.textViewPlanName = null;
    target.textViewplanexpiryInfo = null;
    target.klass = null;

    // Listeners are removed before the view references are dropped, since each listener holds the
    // fragment.
    viewCardSubscription.setOnClickListener(null);
    viewCardSubscription = null;
    viewChangeKlass.setOnClickListener(null);
    viewChangeKlass = null;
  }
}
