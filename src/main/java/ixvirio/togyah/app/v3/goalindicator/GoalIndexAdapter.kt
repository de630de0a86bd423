/*
 * Shows each integer of the sequence as a two-digit label, one inflated text row per item, all
 * tinted with one color string parsed at bind time.
 */
package ixvirio.togyah.app.v3.goalindicator

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import drarorex.library.TextView.TextViewPlus

@EvdezoInclude
class GoalIndexAdapter(
        private val goalSequence: List<Int>,
        private val subjectColorRes: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context: Context = parent.context
        val layoutInflater = LayoutInflater.from(context)

        // False for attachToRoot, since RecyclerView adds the row to the parent itself.
        val view: View = layoutInflater.inflate(R.layout.goal_index_indicator_text, parent, false)
        return GoalIndexViewHolder(view)
    }

    override fun getItemCount(): Int {
        return goalSequence.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The layout's root view must be a TextViewPlus, or this cast throws.
        val goalTv = holder.itemView as TextViewPlus
        // For 7 the label becomes "07" and 12 stays "12", while -5 already has two characters and
        // stays unpadded.
        val goalText = goalSequence[position].toString()
        // pad single-digit indexes with a leading zero
        goalTv.text = if (goalText.length < 2) "0$goalText" else goalText
        // Color.parseColor throws IllegalArgumentException for an unrecognized string.
        goalTv.setTextColor(Color.parseColor(subjectColorRes))
    }

    @EvdezoInclude
    class GoalIndexViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView)

}
