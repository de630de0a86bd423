/*
 * Shows reward cards in a RecyclerView and passes a tap on any card to the OnUpgradeClickListener
 * given to the adapter. setTrailCards replaces the whole list. onBindViewHolder then hands each
 * card to its ViewHolder, which stores the card and sets its colour, reward text and status views.
 * Each holder subscribes to its own clicks once, in init. It reads the card stored at the moment
 * of the tap, so a reused holder reports the card it currently shows.
 */
package ixvirio.togyah.app.subscription.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import drarorex.library.MyPlan.trails.CardStatusType
import drarorex.library.MyPlan.trails.ExtendTrailCardDetails
import drarorex.library.TextView.TextViewPlus

@EvdezoInclude
class TrailCardAdapter(private val upgradeClick: OnUpgradeClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setTrailCards is called.
     */
    private var trailCards: List<ExtendTrailCardDetails> = listOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every position uses this one card layout. getItemViewType is not overridden, so there is
        // a single view type.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_subscription_extend_trial_card, parent, false)
        return ViewHolder(v, upgradeClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only returns this file's ViewHolder, so the else branch does nothing.
        when (holder) {
            is ViewHolder -> {
                holder.setTrailCard(trailCards[position])
            }
            else -> {

            }
        }

    }

    override fun getItemCount(): Int = trailCards.size

    /**
     * The list is kept by reference, so later changes to the caller's ArrayList show up in the
     * next bind. notifyDataSetChanged redraws every row without comparing old and new items.
     */
    fun setTrailCards(value: ArrayList<ExtendTrailCardDetails>) {
        trailCards = value
        notifyDataSetChanged()
    }

    @EvdezoInclude
    class ViewHolder(itemView: View, upgradeClick: OnUpgradeClickListener) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set on each bind and read by the click subscription. While it is null, before the first
         * bind, a tap does nothing.
         */
        var trailCard: ExtendTrailCardDetails? = null
            private set

        init {
            // Clicks on the whole card, throttled so rapid taps trigger a single upgrade
            com.jakewharton.rxbinding2.view.RxView.clicks(itemView)
                    .throttleFirst(1500, TimeUnit.MILLISECONDS)
                    .subscribe({
                        // Uses the card bound at tap time, not at creation, because the holder is
                        // reused for other positions.
                        trailCard?.let { upgradeClick.onUpgradeClick(it) }
                    }, ClickErrorHandler.instance)
        }

        @EvdezoInclude
        internal class ClickErrorHandler<T> private constructor() : Consumer<T> {

            companion object {
                /**
                 * This single instance, typed as Any, is the error callback for every holder's
                 * subscription. The private constructor stops other code from creating more.
                 */
                val instance = ClickErrorHandler<Any>()
            }

            /**
             * Used as the subscription's onError consumer, so t is the Throwable from the click
             * stream.
             */
            override fun accept(t: T) {
                handleError(t as Throwable)
            }

            // Errors from the click stream are ignored
            private fun handleError(error: Throwable) {

            }

        }

        fun setTrailCard(extendTrailCards: ExtendTrailCardDetails) {
            trailCard = extendTrailCards
            // mutate() gives this view its own drawable state, so setting the colour here does not
            // recolour other views that share the same background. color is a colour resource id,
            // which ContextCompat resolves.
            val bg  = itemView.findViewById<View>(R.id.view_bg).background.mutate() as GradientDrawable
            bg.setColor(ContextCompat.getColor(itemView.context, extendTrailCards.color))

            // For example, validityInDays of 7 gives "+7 days".
            val reward = "+${extendTrailCards.card.validityInDays} days"
            itemView.findViewById<TextViewPlus>(R.id.tv_plan_header).text = reward

            itemView.findViewById<TextViewPlus>(R.id.tv_plan_details).text = extendTrailCards.card.description

            // These parts are hidden first because holders are reused. The type and status checks
            // below then show only what this card needs.
            itemView.findViewById<TextViewPlus>(R.id.tv_more_details).visibility = View.GONE

            itemView.findViewById<FrameLayout>(R.id.progress_bar_activity).visibility = View.GONE

            itemView.findViewById<ConstraintLayout>(R.id.layout_claimed).visibility = View.GONE

            itemView.findViewById<TextViewPlus>(R.id.txt_extend_now).visibility = View.GONE

            // Types are matched by case-sensitive substring. A type containing "monetary" shows
            // the extra details. "Activity" and any other type leave them hidden, as set above.
            if(extendTrailCards.card.type.contains("Activity")){
                itemView.findViewById<TextViewPlus>(R.id.tv_more_details).visibility = View.GONE
            }else if (extendTrailCards.card.type.contains("monetary")){
                itemView.findViewById<TextViewPlus>(R.id.tv_more_details).visibility = View.VISIBLE
            }

            when(extendTrailCards.cardStatusType){
                // A claimed card shows only the claimed layout, with the card name in it.
                CardStatusType.CLAIMED ->{
                    itemView.findViewById<FrameLayout>(R.id.progress_bar_activity).visibility = View.GONE
                    itemView.findViewById<TextViewPlus>(R.id.txt_extend_now).visibility = View.GONE
                    itemView.findViewById<ConstraintLayout>(R.id.layout_claimed).visibility = View.VISIBLE
                    itemView.findViewById<TextViewPlus>(R.id.txt_claimed).text = extendTrailCards.card.name
                }
                // An unlocked card shows the card name as the extend-now text.
                CardStatusType.UNLOCKED->{
                    itemView.findViewById<FrameLayout>(R.id.progress_bar_activity).visibility = View.GONE
                    itemView.findViewById<TextViewPlus>(R.id.txt_extend_now).visibility = View.VISIBLE
                    itemView.findViewById<ConstraintLayout>(R.id.layout_claimed).visibility = View.GONE
                    itemView.findViewById<TextViewPlus>(R.id.txt_extend_now).text = extendTrailCards.card.name
                }
                CardStatusType.LOCKED->{
                    // A locked card with showProgress shows the progress bar and puts the name in
                    // time_elapsed. Without showProgress it looks like an unlocked card.
                    if (extendTrailCards.card.showProgress) {
                        itemView.findViewById<FrameLayout>(R.id.progress_bar_activity).visibility = View.VISIBLE
                        // For example, progress equal to threshold gives 1 × 100.0 = 100, a full
                        // bar. toInt then drops any fraction.
                        val percent = (extendTrailCards.card.progress/extendTrailCards.card.threshold)* 100.0
                        itemView.findViewById<ProgressBar>(R.id.progress_activity).progress = percent.toInt()
                        itemView.findViewById<drarorex.library.TextView.TextViewPlus>(R.id.time_elapsed).text = extendTrailCards.card.name
                        itemView.findViewById<TextViewPlus>(R.id.txt_extend_now).visibility = View.GONE

                        itemView.findViewById<ConstraintLayout>(R.id.layout_claimed).visibility = View.GONE
                    } else {
                        itemView.findViewById<FrameLayout>(R.id.progress_bar_activity).visibility = View.GONE
                        itemView.findViewById<TextViewPlus>(R.id.txt_extend_now).visibility = View.VISIBLE
                        itemView.findViewById<ConstraintLayout>(R.id.layout_claimed).visibility = View.GONE
                        itemView.findViewById<TextViewPlus>(R.id.txt_extend_now).text = extendTrailCards.card.name
                    }
                }
            }

        }


    }

    /**
     * Receives the tapped card's details rather than its position, so the listener needs no access
     * to the adapter's list.
     */
    interface OnUpgradeClickListener {
        fun onUpgradeClick(card: ExtendTrailCardDetails)
    }
}
