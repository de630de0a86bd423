/*
 * Maps adapter positions onto a subclass's real items, reserving position 0 for a header view when
 * one is set and the last position for a footer view when one is set. getItemCount stores the
 * total in itemCount, which getItemViewType and onBindViewHolder then read to locate the footer,
 * so the count must be computed before they run. Subclasses supply the real count, the item view
 * types and the item holders.
 */
package ixvirio.togyah.app.testSeries.report;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Adapter with an optional header at the first position and an optional footer at the last
 * position around the real items.
 */
@EvdezoInclude
public abstract class HeaderFooterAdapter<V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    protected View headerView;
    protected View footerView;
    int itemCount;

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(V holder, int position) {

        if (null != footerView && position == itemCount - 1)
            return;

        if (null != headerView) {
            if (position == 0)
                return;
            // For example, 3 real items with both header and footer give itemCount 5: positions 1
            // to 3 bind real items 0 to 2, and positions 0 and 4 are left unbound.
            bindItemViewHolder(holder, position - 1);
            return;
        }

        bindItemViewHolder(holder, position);
    }

    @Override
    public final int getItemCount() {

        itemCount = getRealItemCount();

        if (headerView != null) {
            itemCount++;
        }

        if (footerView != null) {
            itemCount++;
        }

        return itemCount;
    }

    @Override
    public final V onCreateViewHolder(ViewGroup parent, int viewType) {

        if (Integer.MAX_VALUE == viewType) {
            return createHeaderViewHolder();
        }

        // The footer type is one below Integer.MAX_VALUE, so real item types must avoid both
        // values or a header or footer holder would be created for them.
        if (2147483646 == viewType) {
            return createFooterViewHolder();
        }

        return createItemViewHolder(parent, viewType);
    }

    @Override
    public final int getItemViewType(int position) {
        if (null != footerView && position == itemCount - 1) {
            return 2147483646;
        }

        if (null != headerView) {
            if (position == 0) {
                return Integer.MAX_VALUE;
            }

            return getRealItemViewType(position - 1);
        }

        return getRealItemViewType(position);
    }


    public final void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    protected int getRealItemViewType(int position) {
        return 0;
    }


    public abstract V createHeaderViewHolder();

    public abstract V createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindItemViewHolder(V holder, int position);

    public abstract V createFooterViewHolder();

    protected abstract int getRealItemCount();

}
