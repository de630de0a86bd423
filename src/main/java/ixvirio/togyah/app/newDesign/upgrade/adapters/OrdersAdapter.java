/*
 * RecyclerView builds rows through onCreateViewHolder, which delegates to createHolder to inflate
 * the order row and hand both link listeners to a new ViewHolder. onBindViewHolder delegates to
 * bindOrder, which reads the order at that position to fill the amount text, the coloured text
 * from buildStatusText and the link visibility. The adapter owns its list: setOrders replaces it
 * with a copy and redraws every row, while addOrders appends a copy and announces only the new
 * range. A tap on a row's link reaches the matching listener with that row's adapter position.
 */
package ixvirio.togyah.app.newDesign.upgrade.adapters;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.newDesign.upgrade.models.Order;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.utils.CurrencyFormatter;
import drarorex.library.utils.ResourcesProvider;

/**
 * Rows of past orders, each showing amount with quantity, a date-and-status line, and summary and
 * invoice links shown only when the order has that URL. Every method first looks up a
 * EvdezoCrashReporter patch; when one exists and does not call super, the patch runs instead of
 * the body and its result, if any, is returned.
 */
@EvdezoInclude
public class OrdersAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 until setOrders or addOrders is called.
     */
    private List<Order> orders;
    private CurrencyFormatter priceFormatter;
    /**
     * Both listeners are handed to each holder when it is created rather than read on every tap.
     */
    private OnPageChangedListener summaryListener;
    private OnPageChangedListener invoiceListener;
    private ResourcesProvider resources;

    public OrdersAdapter(ResourcesProvider resources,
                         OnPageChangedListener summaryListener,
                         OnPageChangedListener invoiceListener,
                         CurrencyFormatter priceFormatter) {
        this.orders = new ArrayList<>();
        this.resources = resources;
        this.summaryListener = summaryListener;
        this.invoiceListener = invoiceListener;
        this.priceFormatter = priceFormatter;
    }

    public void setOrders(List<Order> orders) {
        // Several methods here look up patches under the same name "a"; the parameter types passed
        // after it are what tell them apart.
        Patch patch = EvdezoCrashReporter.getPatch(OrdersAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{orders})
                    .toPatchJoinPoint());
            return;
        }
        // Copying means later changes to the caller's list do not reach the rows;
        // notifyDataSetChanged then rebinds every visible row.
        this.orders = new ArrayList<>(orders);
        notifyDataSetChanged();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(OrdersAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast, so a patch for this method has to return this adapter's
            // ViewHolder.
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // The parent is passed so the row's layout params are resolved against it, and
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view, summaryListener, invoiceListener);
    }

    public void bindOrder(ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(OrdersAdapter.class, "a", ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }

        // The format string receives two arguments in this order: the amount from
        // normalizeCurrencyCode, then the quantity.
        holder.amountTv.setText(String.format(resources.getString(R.string.order_amount),
                priceFormatter.normalizeCurrencyCode(orders.get(position).getAmount()),
                orders.get(position).getQuantity()));

        holder.dateAndStatusTv.setText(buildStatusText(orders.get(position).getDate(), orders.get(position).getStatus()));

        // Both branches set visibility because holders are reused: a row bound earlier with a
        // blank summary URL would otherwise keep its link hidden for an order that has one.
        if (StringUtils.isBlank(orders.get(position).getSummaryUrl())) {
            holder.summaryView.setVisibility(View.GONE);
        } else {
            holder.summaryView.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isBlank(orders.get(position).getInvoiceUrl())) {
            holder.invoiceView.setVisibility(View.GONE);
        } else {
            holder.invoiceView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the text as the date, a comma, a space and the title-cased status, greys the date
     * part and colours the status part by the raw status value.
     */
    private SpannableString buildStatusText(String date, String status) {
        Patch patch = EvdezoCrashReporter.getPatch(OrdersAdapter.class, "a", String.class, String.class);
        if (patch != null && !patch.callSuper()) {
            return (SpannableString) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{date, status}).toPatchJoinPoint());
        }
        StringBuilder sb = new StringBuilder();
        sb.append(date)
                .append(",")
                .append(" ")
                .append(StringUtils.toTitleCase(status));

        SpannableString spannableString = new SpannableString(sb.toString());
        // The first span covers the date plus the two separator characters: for a 10-character
        // date it runs from index 0 to 12.
        spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.black_40)),
                0, 2 + date.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Green is the starting value, so any status not listed below, including a different
        // letter case such as "Paid", is also shown green, because equals is case-sensitive and
        // compares the raw status.
        int statusColorId = R.color.green;
        if (status.equals("paid") ||
                status.equals("partially_paid")) {
            statusColorId = R.color.green;
        } else if (status.equals("pending")) {
            statusColorId = R.color.black_40;
        } else if (status.equals("cancelled") ||
                status.equals("rejected")) {
            statusColorId = R.color.red;
        }

        // The status span starts where the date span ends and runs to the end of the built text.
        // Its end is read from sb, so it does not depend on how toTitleCase changes the status.
        spannableString.setSpan(new ForegroundColorSpan(resources.getColor(statusColorId)),
                2 + date.length(), sb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(OrdersAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's object result into the int this method
            // returns.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(OrdersAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The cast relies on onCreateViewHolder having produced this adapter's ViewHolder for
        // every row.
        bindOrder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(OrdersAdapter.class, "onCreateViewHolder", ViewGroup.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        return createHolder(parent, viewType);
    }

	public void addOrders(ArrayList<Order> orde) {
		Patch patch = EvdezoCrashReporter.getPatch(OrdersAdapter.class, "a", ArrayList.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{orde})
					.toPatchJoinPoint());
			return;
		}
		// The old size is the index of the first new row: with 20 orders and 10 added, rows 20 to
		// 29 are announced as inserted, and the existing rows are not rebound.
		final int insertStartPos = orders.size();
		orders.addAll(new ArrayList<>(orde));
		notifyItemRangeInserted(insertStartPos, orde.size());
	}

    @EvdezoInclude
    class ViewHolder extends RecyclerView.ViewHolder {

        private OnPageChangedListener summaryListener;
        private OnPageChangedListener invoiceListener;

        @BindView(R.id.amount)
        TextView amountTv;

        @BindView(R.id.date_and_status)
        TextView dateAndStatusTv;

        @BindView(R.id.view_summary)
        View summaryView;

        @BindView(R.id.view_invoice)
        View invoiceView;

        public ViewHolder(View view, OnPageChangedListener summaryListener,
                          OnPageChangedListener invoiceListener) {
            super(view);
            // ButterKnife.bind fills the @BindView fields and wires the @OnClick methods for this
            // row's view.
            ButterKnife.bind(this, view);
            this.summaryListener = summaryListener;
            this.invoiceListener = invoiceListener;
        }

        @OnClick(R.id.view_summary)
        void onClickViewSummary() {
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "onClickViewSummary", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            // getAdapterPosition gives the row's current index in the adapter, or
            // RecyclerView.NO_POSITION (-1) if the holder is no longer part of it. The listener
            // receives that value unchanged.
            summaryListener.onPageChanged(getAdapterPosition());
        }

        @OnClick(R.id.view_invoice)
        void onClickViewInvoice() {
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "onClickViewInvoice", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            // Same as the summary tap, but reports to the invoice listener.
            invoiceListener.onPageChanged(getAdapterPosition());
        }
    }
}
