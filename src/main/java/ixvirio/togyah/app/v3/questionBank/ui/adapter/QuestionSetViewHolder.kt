/*
 * Binds a QuestionSetItem into a RecyclerView row, with the icon and the card color both chosen by
 * its slug, and passes row taps to the listener.
 */
package ixvirio.togyah.app.v3.questionBank.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetItem
import ixvirio.togyah.app.v3.questionBank.colors.ColorMap
import ixvirio.togyah.app.v3.questionBank.colors.QuestionSetIcons

class QuestionSetViewHolder(
    view: View,
    val clickListener: QuestionSetItemClickListener
) : RecyclerView.ViewHolder(view) {
    private var questionSet: QuestionSetItem? = null

    init {
        // Reads the field at tap time, so it reports the last bound item, and taps before any bind
        // are ignored.
        itemView.setOnClickListener { questionSet?.let { clickListener.onItemClick(it) } }
    }

    fun bind(questionSet: QuestionSetItem) {
        this.questionSet = questionSet
        (itemView as MustSolveQuestionItem).run {
            setText(questionSet.title)
            setImage(QuestionSetIcons.ICONS.getIconId(questionSet.slug))
            setCardBackgroundColor(
                ContextCompat.getColor(context, ColorMap.instance.colorFor(questionSet.slug))
            )
        }
    }
}
