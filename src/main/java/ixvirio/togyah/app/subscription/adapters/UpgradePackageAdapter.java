/*
 * Lists the upgrade packages in a RecyclerView from its own copy of the plans. setPlans replaces
 * that copy and redraws every row. Each bind fills one row from a Package: the title, the validity
 * text, and the currency symbol joined to the formatted sale price. Each bind also hooks the row
 * and its details link to the listener for that package.
 */
package ixvirio.togyah.app.subscription.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.MyPlan.Package;
import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.PlanPackageListener;

/**
 * The upgrade packages on offer, one row each: title, validity and price in the user's currency.
 * Tapping a row picks the package (onPackageSelected); its details link asks for the package's
 * features (onPackageRemoved).
 */
public final class UpgradePackageAdapter extends RecyclerView.Adapter<UpgradePackageAdapter.PackageViewHolder> {
    private final PlanPackageListener listener;
    /**
     * The adapter's own list; setPlans copies into it, so later changes to the caller's list do
     * not show here.
     */
    private final List<Package> plans = new ArrayList<>();
    /**
     * Starts empty, so prices show without a symbol until setCurrencySymbol is called.
     */
    private String currencySymbol = "";

    public UpgradePackageAdapter(PlanPackageListener listener) {
        this.listener = listener;
    }

    public void setCurrencySymbol(String currencySymbol) {
        // A null symbol is stored as "", so the price text never begins with "null".
        this.currencySymbol = currencySymbol == null ? "" : currencySymbol;
    }

    public void setPlans(List<Package> plans) {
        // plans must not be null, because addAll would throw a NullPointerException on it.
        this.plans.clear();
        this.plans.addAll(plans);
        // The whole list redraws, since old and new items are not compared.
        notifyDataSetChanged();
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_package, parent, false);
        return new PackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        // Final so the click listeners below act on this row's package.
        final Package pkg = plans.get(position);
        holder.title.setText(pkg.getTitle());
        holder.validity.setText(pkg.getValidityTxt());
        // The symbol is joined to the price with no space between them.
        holder.price.setText(currencySymbol + pkg.getFormattedBaseSalePrice());
        // Listeners are set again on every bind, so a recycled row always acts for the package it
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPackageSelected(pkg);
            }
        });
        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPackageRemoved(pkg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    /**
     * The views are looked up once per row view, and each bind reuses them.
     */
    static final class PackageViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView validity;
        final TextView price;
        final TextView details;

        PackageViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_package_title);
            validity = itemView.findViewById(R.id.tv_package_validity);
            price = itemView.findViewById(R.id.tv_package_price);
            details = itemView.findViewById(R.id.tv_package_details);
        }
    }
}
