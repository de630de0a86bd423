/*
 * Shows subscription plans in a RecyclerView, one card per Plan. The framework's create and bind
 * calls delegate to createHolder and bindHolder, which inflate the card and fill it from the plan
 * at that position. Tapping a card's details icon hands that plan to the OnPlanClickListener.
 */
package ixvirio.togyah.app.subscription.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.utils.Utils
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import kotlinx.android.synthetic.main.layout_subscription_plan_card.view.*
import drarorex.library.MyPlan.Plan
import drarorex.library.utils.StringUtils

@EvdezoInclude
class PlanAdapter(
    private val plans: ArrayList<Plan>,
    private val message: String?,
    val clickListener: OnPlanClickListener
) : RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int) : PlanViewHolder{
        return PlanViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_subscription_plan_card, parent, false)
        )
    }

    override fun getItemCount() = plans.size

    /**
     * The listener is set on every bind, so a recycled card always reports the plan it currently
     * shows.
     */
    fun bindHolder(holder: PlanViewHolder, position : Int) {
        val plan = plans[position]
        holder.bind(plan, plan.expiryLabel())
        holder.itemView.iv_more_details.setOnClickListener {
            clickListener.onPlanClick(plan)
        }
    }

    interface OnPlanClickListener {
        fun onPlanClick(plan: Plan)
    }

    @EvdezoInclude
    class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(plan: Plan, message: String?) {
            // mutate() gives this card its own drawable state, so recoloring it doesn't change
            // other cards sharing the same background.
            val view_bg = itemView.view_bg.background.mutate() as GradientDrawable
            view_bg.setColor(ContextCompat.getColor(itemView.context, plan.titleResId()))
            itemView.tv_plan_name.text = Utils.toTitleCase(plan.displayName())
            // The validation line appears only with a non-empty expiry label; otherwise it is
            // removed from layout, so recycled cards don't keep an old label.
            if (!StringUtils.isEmpty(message)) {
                itemView.tv_plan_validation.visibility = View.VISIBLE
                itemView.tv_plan_validation.text =  message
            } else
                itemView.tv_plan_validation.visibility = View.GONE
        }
    }
}
