/*
 * Shows subscription packages in a RecyclerView, with a single progress row while the package list
 * is empty. The layout resource id is used as the view type: getItemViewType picks the layout, and
 * onCreateViewHolder inflates it and picks the matching holder. Each plan row remembers the
 * package it last bound, so its two click handlers, wired once when the holder is created, report
 * that package to the listener. setCurrencySymbol does not refresh any rows, so a symbol set after
 * setPlans only shows in rows bound later.
 */
package ixvirio.togyah.app.subscription.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.newDesign.profile.PlanPackageListener
import org.apmem.tools.layouts.FlowLayout
import drarorex.library.MyPlan.Package
import drarorex.library.MyPlan.view.UpgradeFeatureView
import drarorex.library.TextView.TextViewPlus
import drarorex.library.app.formatting.formatNumber
import kotlin.math.roundToInt
import drarorex.library.utils.animation.getColorRes

class PlanListAdapter(private val upgradeClick: PlanPackageListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var plans: List<Package> = emptyList()
    /**
     * Read only inside onBindViewHolder, so rows that are already bound keep the old symbol until
     * they are bound again.
     */
    private var currencySymbol: String = ""

    fun setPlans(plans: List<Package>) {
        this.plans = plans
        notifyDataSetChanged()
    }

    fun setCurrencySymbol(currencySymbol: String) {
        this.currencySymbol = currencySymbol
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType holds a layout resource id, so it is inflated as is, and the same value then
        // decides which holder wraps the view.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.item_subscription_add_module_progress)
            ProgressViewHolder(view)
        else
            PlanViewHolder(view, upgradeClick)
    }

    /**
     * Only PlanViewHolder indexes plans. The progress holder exists only when plans is empty, so
     * plans[position] is never read on an empty list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PlanViewHolder -> holder.bind(plans[position], currencySymbol)
            else -> return
        }
    }

    /**
     * One extra row stands in for loading when there are no plans. For example, 0 plans give 1 row
     * and 3 plans give 3 rows.
     */
    override fun getItemCount(): Int = if (plans.isEmpty()) 1 else plans.size

    /**
     * Every position returns the same type, which depends only on whether plans is empty.
     */
    override fun getItemViewType(position: Int): Int {
        return if (plans.isEmpty())
            R.layout.item_subscription_add_module_progress
        else
            R.layout.item_subscription_add_module
    }

    class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class PlanViewHolder(itemView: View, upgradeClick: PlanPackageListener) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both listeners read plan when clicked, not when registered. A recycled holder therefore
         * reports the package from its latest bind, and it passes null if clicked before any bind.
         */
        init {
            itemView.findViewById<TextViewPlus>(R.id.buy_now).setOnClickListener {
                upgradeClick.onPackageSelected(plan)
            }
            itemView.findViewById<TextViewPlus>(R.id.tv_more_details).setOnClickListener {
                upgradeClick.onPackageRemoved(plan)
            }
        }

        /**
         * Only bind sets this.
         */
        var plan: Package? = null
            private set

        @SuppressLint("SetTextI18n")
        fun bind(pkg: Package, symbol: String) {
            plan = pkg
            val bg = itemView.findViewById<View>(R.id.view_bg)
            // The background must be a GradientDrawable, or the cast throws. mutate gives this
            // view its own drawable state, so setting the colour does not change other views
            // inflated from the same resource.
            val bgDrawable = (bg.background.mutate() as GradientDrawable)


            itemView.findViewById<TextViewPlus>(R.id.tv_plan_name).text = pkg.title
            // The discounted price is rounded to a whole number before formatNumber is applied, so
            // 499.6 becomes 500 and 499.4 becomes 499.
            itemView.findViewById<TextViewPlus>(R.id.tv_plan_price).text = "${symbol} ${
                pkg.discountedPrice.roundToInt().formatNumber()
            }"
            itemView.findViewById<TextViewPlus>(R.id.tv_plan_validation).text = pkg.validityTxt
            // bg color change
            bgDrawable.setColor(ContextCompat.getColor(itemView.context, pkg.planNameRes))

            // Both branches restyle the button fully, because a recycled holder may still show
            // another package's background, colour or label. Packages that cannot be bought show
            // "current plan" if subscribed and "na" otherwise.
            if (!pkg.canBuy) {
                itemView.findViewById<TextViewPlus>(R.id.buy_now).setBackgroundResource(R.drawable.grey_border_transparent_back)
                itemView.findViewById<TextViewPlus>(R.id.buy_now).setTextColor(getColorRes(itemView.context, R.color.black_transparent_20))
                if (pkg.subscribed) {
                    itemView.findViewById<TextViewPlus>(R.id.buy_now).text = itemView.context.getString(R.string.current_plan)
                } else {
                    itemView.findViewById<TextViewPlus>(R.id.buy_now).text = itemView.context.getString(R.string.na)
                }
            } else {
                itemView.findViewById<TextViewPlus>(R.id.buy_now).setBackgroundResource(R.drawable.green_btn_with_state)
                itemView.findViewById<TextViewPlus>(R.id.buy_now).setTextColor(getColorRes(itemView.context, R.color.white))
                itemView.findViewById<TextViewPlus>(R.id.buy_now).text = itemView.context.getString(R.string.buy_now)
            }

            // The holder is reused, so old feature views must be removed first or they would pile
            // up across binds.
            itemView.findViewById<FlowLayout>(R.id.fl_plan_feature_details).removeAllViews()
            // A null list leaves the feature area empty. Only the view at index 0 gets
            // firstFeature set to true.
            pkg.featurePitches?.forEachIndexed { index, featurePitch ->
                val featureView = UpgradeFeatureView(
                    context = itemView.context,
                    featureVal = featurePitch.title,
                    locked = featurePitch.enabled,
                    fromPackage = true,
                    firstFeature = index == 0
                )
                itemView.findViewById<FlowLayout>(R.id.fl_plan_feature_details).addView(featureView)
            }
        }
    }
}
