/*
 * Shows the plans a user can choose, one row per Package, with title, price, subtitle and a
 * coloured indicator strip. RecyclerView calls onCreateViewHolder and onBindViewHolder, which go
 * through createHolder and bindHolder to PlanHolder.bind. The price is the currency symbol, a
 * space and the monthly price. Tapping a row passes its position to the selection listener given
 * to the constructor.
 */
package ixvirio.togyah.app.newDesign.profile.adapters.upgrade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import drarorex.library.MyPlan.Package;
import drarorex.library.utils.IntSelectionListener;

@EvdezoInclude
public final class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.PlanHolder> {
    /**
     * Null means no rows; held by reference, so outside changes appear on the next bind.
     */
    private List<Package> plans;
    /**
     * Put before every price; a null symbol shows as "null".
     */
    private String symbol;
    /**
     * May be null, in which case row taps do nothing.
     */
    private IntSelectionListener listener;

    @Override
    public void onBindViewHolder(@NonNull PlansAdapter.PlanHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    @Override
    public PlansAdapter.PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    final public String getSymbol() {
        return symbol;
    }

    final public IntSelectionListener getListener() {
        return listener;
    }

    public PlansAdapter(List<Package> plans, String symbol, IntSelectionListener listener) {
        this.plans = plans;
        this.symbol = symbol;
        this.listener = listener;
    }

    public PlanHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_next_upgrade_dialogue, parent, false);
        return new PlanHolder(view);
    }

    public void bindHolder(@NonNull PlansAdapter.PlanHolder holder, int position) {
        // A null plan list binds a null plan; this is only reached if getItemCount reported items.
        holder.bind(plans != null ? plans.get(position) : null, position);
    }

    @Override
    public int getItemCount() {
        return plans != null ? plans.size() : 0;
    }

    @EvdezoInclude
    public final class PlanHolder extends RecyclerView.ViewHolder {
        public PlanHolder(@NonNull View itemView) {
            super(itemView);
        }

        public final void bind(final Package plan, final int position) {
            View v = this.itemView;
            TextViewPlus title = v.findViewById(R.id.title);
            title.setText(plan != null ? plan.getFirstLetterCapsTitle() : null);

            TextViewPlus price = v.findViewById(R.id.price);
            StringBuilder priceString = new StringBuilder();
            priceString.append(getSymbol());
            priceString.append(" ");
            // With symbol "$" and a monthly price of 10 the text reads "$ 10"; a null plan appends
            // "null" in place of the number.
            priceString.append(plan != null ? Integer.valueOf(plan.getMonthlyPrice()) : null);
            price.setText(priceString.toString());

            TextViewPlus content = v.findViewById(R.id.content);
            content.setText(plan != null ? plan.getSubTitle() : null);

            // The indicator colour comes from the plan's colour resource, falling back to the
            // master plan colour when there is no plan.
            v.findViewById(R.id.item_indicator).setBackgroundColor(androidx.core.content.ContextCompat.getColor(v.getContext(), plan != null ? plan.getPlanNameRes() : R.color.my_plan_master));

            ((LinearLayout)v.findViewById(R.id.root_view)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    IntSelectionListener it1;

                    // The listener is read at tap time, not at bind time, and receives the
                    // position this row was bound with.
                    if ((it1 = PlansAdapter.this.getListener()) != null)
                        it1.onSelected(position);
                }
            });
        }
    }
}
