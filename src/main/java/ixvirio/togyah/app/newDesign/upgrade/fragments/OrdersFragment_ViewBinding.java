/*
 * Finds the RecyclerView with id recyclerview in the inflated layout and assigns it to
 * OrdersFragment.ordersRv. ButterKnife.bind runs this constructor, and a layout without that id
 * makes it throw.
 */
package ixvirio.togyah.app.newDesign.upgrade.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class OrdersFragment_ViewBinding implements Unbinder {
    private OrdersFragment target;

    public OrdersFragment_ViewBinding(OrdersFragment target, View source) {
        this.target = target;

        target.ordersRv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'ordersRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Bound views are not cleared.
    }
}
