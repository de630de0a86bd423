package ixvirio.togyah.app.newDesign.upgrade.activities;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import drarorex.library.base.AuthenticatedActivity;
import ixvirio.togyah.app.newDesign.upgrade.fragments.OrdersFragment;
import ixvirio.togyah.app.newDesign.upgrade.fragments.SubscriptionOverviewFragment;
import ixvirio.togyah.app.newDesign.upgrade.models.Order;
import ixvirio.togyah.app.newDesign.upgrade.presenters.UpgradeHostPresenter;
import ixvirio.togyah.app.newDesign.upgrade.views.UpgradeHostView;

/**
 * The screen that hosts the subscription overview and the past orders (SubscriptionOverviewFragment,
 * OrdersFragment): each fragment sets its title, and the overview hands it the orders to show in its
 * place. The overview's validity line and upgrade button come from the intent's extras, under the
 * overview's own keys ("validity_text", "validity_date", "cta_text").
 */
public final class UpgradeHostActivity extends AuthenticatedActivity<UpgradeHostPresenter> implements UpgradeHostView {

    @Override
    public UpgradeHostPresenter getPresenter() {
        UpgradeHostPresenter presenter = getPresenter2();
        return presenter != null ? presenter : new UpgradeHostPresenter();
    }

    @Override
    protected String getPageName() {
        return "UpgradeHostActivity";
    }

    @Override
    public void initViews() {
        // A recreated activity gets its fragments back from the saved state.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            Intent intent = getIntent();
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, SubscriptionOverviewFragment.newInstance(intent.getStringExtra("validity_text"),
                            intent.getStringExtra("validity_date"), intent.getStringExtra("cta_text")))
                    .commit();
        }
    }

    /**
     * The overview shows its own progress while its plans load.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    /**
     * The orders replace the overview; Back returns to it.
     */
    @Override
    public void showOrders(ArrayList<Order> orderArrayList) {
        OrdersFragment fragment = new OrdersFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("orders", orderArrayList);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }
}
