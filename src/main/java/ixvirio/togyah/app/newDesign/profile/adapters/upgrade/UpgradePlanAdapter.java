/*
 * Binds a list of plan packages to cards inflated from the item_upgrade layout, one card per list
 * entry. RecyclerView creates holders through onCreateViewHolder, which delegates to
 * inflateViewHolder, and binds them through onBindViewHolder, which casts to UpgradeViewHolder and
 * forwards through bindViewHolder to bindPlan. bindPlan sizes the card, fills in prices prefixed
 * by the adapter's currency symbol, applies the plan's icons and colors, and installs click
 * handlers that report the bound plan to the listener given at construction.
 */
package ixvirio.togyah.app.newDesign.profile.adapters.upgrade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.PlanPackageListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import drarorex.library.MyPlan.Package;
import drarorex.library.MyPlan.UpgradePackage;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Declared on the raw RecyclerView.Adapter type, so the framework callbacks take and return plain
 * ViewHolders and must cast to UpgradeViewHolder themselves.
 */
@EvdezoInclude
public final class UpgradePlanAdapter extends RecyclerView.Adapter
{
    /**
     * Kept by reference; its size drives getItemCount and its entries are looked up by adapter
     * position, so it must be non-null before the list is laid out.
     */
    private List<Package> plans;
    private UpgradePackage upgradePackages;
    /**
     * Prefixed to every price with a single space, so "$" and a price of 499 show as "$ 499"; a
     * null symbol would show as "null 499" through string concatenation.
     */
    private String currencySymbol;
    /**
     * Receives both card buttons' events, each carrying the Package bound to that card.
     */
    private final PlanPackageListener upgradeClickListener;

    public final String getCurrencySymbol()
    {
        return this.currencySymbol;
    }
    
    public final PlanPackageListener getUpgradeClickListener()
    {
        return this.upgradeClickListener;
    }
    
    public UpgradePlanAdapter(final List<Package> plans , final UpgradePackage upgradePackages , final String currencySymbol , final PlanPackageListener upgradeClickListener)
    {
        super();
        this.plans = plans;
        this.upgradePackages = upgradePackages;
        this.currencySymbol = currencySymbol;
        this.upgradeClickListener = upgradeClickListener;
    }

    /**
     * The cast succeeds because every holder this adapter hands out comes from inflateViewHolder;
     * any other holder type would throw ClassCastException here.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder , final int position)
    {
        bindViewHolder((UpgradeViewHolder) holder , position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent , final int viewType)
    {
        return inflateViewHolder(parent , viewType);
    }
    
    /**
     * viewType is ignored, so every row uses the same layout; passing the parent with attachToRoot
     * false lets the inflater build layout params for the parent while leaving attachment to
     * RecyclerView, which is why bindPlan finds non-null layout params.
     */
    public UpgradeViewHolder inflateViewHolder(final ViewGroup viewGroup , final int viewType)
    {
        final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_upgrade , viewGroup , false);
        return new UpgradeViewHolder(itemView);
    }
    
    /**
     * position must lie in 0 to plans.size() minus 1, which holds as long as the list is not
     * changed without notifying the adapter.
     */
    public void bindViewHolder(final UpgradeViewHolder upgradeViewHolder , final int position)
    {
        upgradeViewHolder.bindPlan(this.plans.get(position) , position);
    }
    
    @Override
    public int getItemCount()
    {
        return this.plans.size();
    }
    
    @EvdezoInclude
    public final class UpgradeViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Called on every bind, including for recycled holders, so every text, icon, color and
         * listener is set again to overwrite the previous plan's values.
         */
        public final void bindPlan(final Package plan, int position)
        {
            final View itemView = this.itemView;
            // The params object is changed in place, not replaced; on a 1080-pixel-wide screen the
            // width becomes (int)(1080 × 0.8) = 864.
            final ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            final Context context = itemView.getContext();
            // Each card takes 80% of the screen width
            layoutParams.width = (int)(ExtensionsKt.getScreenWidth(context) * 0.8D);
            final TextViewPlus headingView = (TextViewPlus) itemView.findViewById(R.id.heading);
            headingView.setText(plan.getFirstLetterCapsTitle());
            ((TextViewPlus)itemView.findViewById(R.id.monthly_price)).setText((CharSequence)(UpgradePlanAdapter.this.getCurrencySymbol() + " " + plan.getMonthlyPrice()));
            // The list_price view gets the plan's formatted list price, whatever this local's name
            // says.
            final TextViewPlus salePriceView = (TextViewPlus) itemView.findViewById(R.id.list_price);
            salePriceView.setText(UpgradePlanAdapter.this.getCurrencySymbol() + " " + plan.getFormattedListPrice());
            // The sale_price view gets the formatted base sale price.
            final TextViewPlus remainingPeriodView = (TextViewPlus) itemView.findViewById(R.id.sale_price);
            remainingPeriodView.setText(UpgradePlanAdapter.this.getCurrencySymbol() + " " + plan.getFormattedBaseSalePrice());
            // The remaining_period view gets the plan's validity description.
            final TextViewPlus validityView = (TextViewPlus) itemView.findViewById(R.id.remaining_period);
            validityView.setText(plan.describeValidity());
            ((AppCompatImageView) itemView.findViewById(R.id.learn_img)).setImageResource(plan.getLearnIcon());
            ((AppCompatImageView) itemView.findViewById(R.id.doubts_img)).setImageResource(plan.getDoubtsIcon());
            ((AppCompatImageView) itemView.findViewById(R.id.test_img)).setImageResource(plan.getTestsIcon());
            ((CardView) itemView.findViewById(R.id.header_view)).setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), plan.getPlanNameRes()));
            ((TextViewPlus) itemView.findViewById(R.id.learn_tv)).setTextColor(ContextCompat.getColor(itemView.getContext(), plan.getLearnTextColor()));
            ((TextViewPlus) itemView.findViewById(R.id.chat_tv)).setTextColor(ContextCompat.getColor(itemView.getContext(), plan.getDoubtsTextColor()));
            ((TextViewPlus) itemView.findViewById(R.id.test_tv)).setTextColor(ContextCompat.getColor(itemView.getContext(), plan.getTestsTextColor()));
            ((TextViewPlus) itemView.findViewById(R.id.buy_now)).setOnClickListener(new View.OnClickListener() {
                // A new listener is made on each bind and captures that bind's plan, so a recycled
                // card reports the plan it now shows, not an earlier one.
                @Override
                public final void onClick(View view) {
                    UpgradePlanAdapter.this.getUpgradeClickListener().onPackageSelected(plan);
                }
            });
            ((TextViewPlus) itemView.findViewById(R.id.learn_more)).setOnClickListener(new View.OnClickListener() {
                // The learn_more button reports the plan through onPackageRemoved, not
                // onPackageSelected.
                @Override
                public final void onClick(View view) {
                    UpgradePlanAdapter.this.getUpgradeClickListener().onPackageRemoved(plan);
                }
            });
        }
        
        /**
         * Holds no state of its own; bindPlan looks every child view up again with findViewById on
         * each bind.
         */
        public UpgradeViewHolder(final View view) {
            super(view);
        }
    }
}
