/*
 * Connects the fragment's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each required view, assigns it to the matching fragment field and attaches
 * debounced click listeners to the orders row and the upgrade button. On each click, a listener
 * first asks getPatch for a replacement. With none, or when the patch asks for the normal path, it
 * calls the fragment's own handler; otherwise it applies the patch instead. unbind reverses all of
 * this and may run only once.
 */
package ixvirio.togyah.app.newDesign.upgrade.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class SubscriptionOverviewFragment_ViewBinding implements Unbinder {

  /**
   * unbind clears this field; it is null afterwards, which is how a second unbind is detected.
   */
  private SubscriptionOverviewFragment target;

  /**
   * The two click-source views are kept so unbind can remove their listeners after the fragment
   * fields are nulled.
   */
  private View upgradeView;

  private View viewMyOrdersView;

  public SubscriptionOverviewFragment_ViewBinding(final SubscriptionOverviewFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type. A layout change therefore fails here rather than later as a null field.
    target.subscriptionsRv = Utils.findRequiredViewAsType(source, R.id.subscriptions, "field 'subscriptionsRv'", RecyclerView.class);
    // One view serves both as the fragment's viewMyOrders field and as the click source kept for
    // unbind.
    viewMyOrdersView = target.viewMyOrders = Utils.findRequiredView(source, R.id.view_my_orders, "field 'viewMyOrders' and method 'onClickViewMyOrders'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // processed, so rapid taps reach the handler once.
    viewMyOrdersView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // getClass() here is the anonymous listener class. With no patch, or one whose callSuper
        // is true, the fragment's handler runs. Otherwise the patch runs instead, with this
        // listener as the target and the clicked view as the only argument.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch == null || patch.callSuper()) {
          target.onClickViewMyOrders();
        } else {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
              .toPatchJoinPoint());
        }
      }
    });
    target.iconOrderIv = Utils.findRequiredViewAsType(source, R.id.icon_order, "field 'iconOrderIv'", ImageView.class);
    target.titleOrderTv = Utils.findRequiredViewAsType(source, R.id.title_order, "field 'titleOrderTv'", TextView.class);
    target.orderRightChevronIv = Utils.findRequiredViewAsType(source, R.id.orders_right_chevron, "field 'orderRightChevronIv'", ImageView.class);
    target.messageOrdersTv = Utils.findRequiredViewAsType(source, R.id.message_orders, "field 'messageOrdersTv'", TextView.class);
    target.titleFriendsUpgradedTv = Utils.findRequiredViewAsType(source, R.id.title_friends_upgraded, "field 'titleFriendsUpgradedTv'", TextView.class);
    target.friendsUpgradedRv = Utils.findRequiredViewAsType(source, R.id.friends_upgraded, "field 'friendsUpgradedRv'", RecyclerView.class);
    target.subscriptionValidityMessageTv = Utils.findRequiredViewAsType(source, R.id.subscription_validity_message, "field 'subscriptionValidityMessageTv'", TextView.class);
    target.subscriptionProgressWheel = Utils.findRequiredViewAsType(source, R.id.subscriptions_progress_wheel, "field 'subscriptionProgressWheel'", ProgressWheel.class);
    View view;
    // The view is looked up as a plain View first, so the same instance can be kept in upgradeView
    // for unbind and then cast for the fragment field.
    view = Utils.findRequiredView(source, R.id.upgrade, "field 'upgradeTv' and method 'onClickUpgrade'");
    target.upgradeTv = Utils.castView(view, R.id.upgrade, "field 'upgradeTv'", TextView.class);
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the same dispatch as the orders row: without a patch, the tap reaches
        // onClickUpgrade.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if (patch == null || patch.callSuper()) {
          target.onClickUpgrade();
        } else {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
              .toPatchJoinPoint());
        }
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionOverviewFragment target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment holding none of these views.
    target.subscriptionsRv = null;
    target.viewMyOrders = null;
    target.iconOrderIv = null;
    target.titleOrderTv = null;
    target.orderRightChevronIv = null;
    target.messageOrdersTv = null;
    target.titleFriendsUpgradedTv = null;
    target.friendsUpgradedRv = null;
    target.subscriptionValidityMessageTv = null;
    target.subscriptionProgressWheel = null;
    target.upgradeTv = null;

    // The listeners are removed so the views no longer reference this binding or, through it, the
    // fragment.
    upgradeView.setOnClickListener(null);
    upgradeView = null;
    viewMyOrdersView.setOnClickListener(null);
    viewMyOrdersView = null;
  }
}
