/*
 * Gives a pager one fragment per subscription plan, built by SubscriptionPlanFragments.factory
 * from a plan list that updatePlans rebuilds. Every branch puts UPGRADE_PLAN first, so there are
 * one or two pages.
 */
package ixvirio.togyah.app.subscription.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ixvirio.togyah.app.subscription.model.SubscriptionPlanType
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
class SubscriptionPagerAdapter(fragmentManager: FragmentManager): FragmentPagerAdapter(fragmentManager) {

    private val plans: MutableList<SubscriptionPlanType> = mutableListOf()
    override fun getCount(): Int = plans.size

    override fun getItem(position: Int): Fragment = SubscriptionPlanFragments.factory.createFragment(plans[position])


    override fun getPageTitle(position: Int): CharSequence? {
        // A single page gets no title. With two pages, each title is the plan's type string in
        // upper case.
        return if (count == 1){ null } else {plans[position].type.toUpperCase()}
    }

    fun updatePlans(isExtended: Boolean, isAvailable: Boolean) {

         // Clearing first means that each call replaces the pages rather than appending to them.
         plans.clear()

        // isExtended is checked first, so when both flags are true the second page is EXTEND_PLAN
        // and isAvailable is ignored.
        if (isExtended) {
            plans.apply {
                add(SubscriptionPlanType.UPGRADE_PLAN)
                add(SubscriptionPlanType.EXTEND_PLAN)
            }
        } else  if(isAvailable){
            plans.apply {
                add(SubscriptionPlanType.UPGRADE_PLAN)
                add(SubscriptionPlanType.EXTEND_TRAIL)
            }
        }else{
            plans.add(SubscriptionPlanType.UPGRADE_PLAN)
        }




        notifyDataSetChanged()
    }

}
