/*
 * Fills a RecyclerView with one card per StepProgress, showing the step's name, a type icon, a
 * minute or question count and a done-of-total counter. Binding runs from onBindViewHolder through
 * bindViewHolder to bindStep, which gives each card one of three looks (completed, in progress or
 * locked) based on the step's own progress and the progress of the step before it. markInProgress
 * and markCompleted each call unlockStep, so a recycled card that was locked gets its colours and
 * arrow back. Tapping a card passes its position to the OnPageChangedListener.
 */
package ixvirio.togyah.app.newDesign.lessons.pager

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.newDesign.lessons.model.StepProgress
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener
import drarorex.library.TextView.TextViewPlus

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Keeps the caller's list by reference and reads it on every bind, so changes to that list show
 * only after the adapter is notified.
 */
@EvdezoInclude
class LessonResumeAdapter(stepList: ArrayList<StepProgress>, clicklistener: OnPageChangedListener, context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val stepList: ArrayList<StepProgress> = stepList
    private val listener: OnPageChangedListener = clicklistener
    private var context: Context = context
    /**
     * Set by markInProgress to the position of the in-progress card bound most recently.
     */
    private var selectedPosition: Int = 0

    /**
     * Holds nothing: bindStep looks up every child view by id on each bind.
     */
    @EvdezoInclude
    class LessonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


    /**
     * Every row uses the same layout, so viewType has no effect.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         return createLessonViewHolder(parent,viewType)
    }

    fun getListener(): OnPageChangedListener {

        return listener;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the view itself. The card with id
     * root must have MarginLayoutParams, or the casts in bindStep and markInProgress throw.
     */
    fun createLessonViewHolder(parent: ViewGroup,viewType: Int):LessonResumeAdapter.LessonViewHolder{
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_resume_lesson, parent, false)
        return LessonResumeAdapter.LessonViewHolder(view)

    }
    override fun getItemCount(): Int {

        return stepList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       // The cast holds because createLessonViewHolder creates every holder this adapter returns.
       bindViewHolder(holder as LessonViewHolder,position)
    }

    fun bindViewHolder(holder: LessonViewHolder,position: Int){

        val view = holder.itemView
        val stepProgress = stepList.get(position)
          bindStep(view, stepProgress, position)
    }


    /**
     * Bind the information to each step
     */
    private fun bindStep(view: View, stepProgress: StepProgress, position: Int) {

        // Used both as the question count and as the denominator of the progress counter.
        val totalCount = stepProgress.step.totalTasks

        view?.apply {
            findViewById<TextViewPlus>(R.id.heading).apply {
                text = stepProgress.step.name
            }

            findViewById<AppCompatImageView>(R.id.image).apply {
                this@LessonResumeAdapter.context?.also {
                    // A type other than video or question leaves the image as it is, so a recycled
                    // card keeps the icon it had before.
                    when (stepProgress.step.type) {
                        "video" -> {
                            setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_lesson_play))
                        }
                        "question" -> {
                            setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_lesson_q))
                        }
                    }
                }
            }

            findViewById<TextViewPlus>(R.id.time).apply {
                when (stepProgress.step.type) {
                    "video" -> {
                        // Video
                        findViewById<TextViewPlus>(R.id.time).apply {
                            // The pattern "#" with CEILING rounds up to whole minutes. A 61-second
                            // video gives 61/60 ≈ 1.017, shown as 2; a 60-second video gives
                            // exactly 1.
                            val df = DecimalFormat("#")
                            df.roundingMode = RoundingMode.CEILING
                            text = df.format(stepProgress.step.totalDuration.toFloat() / 60)
                        }
                    }

                    "question" -> {
                        // Question
                        findViewById<TextViewPlus>(R.id.time).apply {
                            text = Utils.formatTwoDigits(totalCount)
                        }

                    }
                }
            }

            findViewById<TextViewPlus>(R.id.question_tv).apply {
                when (stepProgress.step.type) {
                    "video" -> {
                        val df = DecimalFormat("#")
                        df.roundingMode = RoundingMode.CEILING
                        // Repeats the rounding used for the time text so the unit agrees with the
                        // number shown: 61 seconds reads "2" and takes the plural, 60 seconds
                        // reads "1" and takes the singular.
                        val interim = df.format(stepProgress.step.totalDuration.toFloat() / 60)
                        if (interim.toInt() > 1) {
                            text = " mins Video"
                        } else {
                            text = " min Video"
                        }
                    }
                    "question" -> {
                        // A count of 0 or 1 gets the singular.
                        if (totalCount > 1) {
                            text = " Questions"

                        } else {
                            text = " Question"
                        }

                    }

                }
            }

            // The first card gets 10dp side margins and a -10dp bottom margin so it overlaps the
            // card below. markInProgress later resets all four margins to 0, so these margins last
            // only when the first step is complete.
            if (position == 0) {
                val params = findViewById<CardView>(R.id.root).layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(Utils.dpToPx(this@LessonResumeAdapter.context, 10), 0, Utils.dpToPx(this@LessonResumeAdapter.context, 10), Utils.dpToPx(this@LessonResumeAdapter.context, -10))
                findViewById<CardView>(R.id.root).requestLayout()
            }

            // A step with no progress is shown in progress if it is the first step or its
            // predecessor is complete. Otherwise isStepLocked decides whether to lock it. Its
            // counter reads 00 of the total.
            if (stepProgress.progress == null) {
                if (position == 0) {
                    // first item
                    markInProgress(view, position)
                } else if (position > 0 && stepList.get(position - 1).progress != null && stepList.get(position - 1).progress!!.isComplete()) {
                    // If the  previous step is marked complete, then the current step should be marked inprogress
                    markInProgress(view, position)
                } else if (position > 0 && stepList.get(position - 1).progress != null && stepList.get(position - 1).progress!!.isComplete()) {

                    // If the  previous step is marked complete, then the current step should be marked inprogress
                    markInProgress(view, position)
                } else {
                    // If the step is locked as we are sequential navigation
                    if (isStepLocked(position))
                        lockStep(view, position)
                }


                findViewById<TextViewPlus>(R.id.number).apply {
                    text = "00"
                }
                findViewById<TextViewPlus>(R.id.total).apply {
                    text = " / " + Utils.formatTwoDigits(totalCount)
                }

            } else {
                // A complete step shows total of total. An unfinished one shows
                // getCompletedTaskSequenceNumber of total, or 0 when that returns null, and is
                // marked in progress.
                if (stepProgress.progress != null && stepProgress.progress!!.isComplete()) {
                    markCompleted(view, position)

                    findViewById<TextViewPlus>(R.id.number).apply {
                        text = Utils.formatTwoDigits(totalCount)
                    }
                    findViewById<TextViewPlus>(R.id.total).apply {
                        text = " / " + Utils.formatTwoDigits(totalCount)
                    }

                } else {
                    findViewById<TextViewPlus>(R.id.number).apply {
                        text = Utils.formatTwoDigits(stepProgress.progress?.getCompletedTaskSequenceNumber()
                            ?: 0)
                    }
                    findViewById<TextViewPlus>(R.id.total).apply {
                        text = " / " + Utils.formatTwoDigits(totalCount)
                    }
                    markInProgress(view, position)
                }
            }
            // Each bind sets a new listener holding the current position, which replaces the
            // listener from any earlier bind of this recycled card.
            findViewById<CardView>(R.id.root)?.apply {
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        getListener().onPageChanged(position)
                    }

                })
            }
        }
    }

    private fun isStepLocked(position: Int): Boolean {

        // if previous step is null then locked
        if (position > 0 && stepList.get(position - 1).progress == null) {
            return true
        }

        // if previous step is not complete then locked
        if (position > 0 && (stepList.get(position - 1).progress == null || !stepList.get(position - 1).progress!!.isComplete())) {
            return true
        }
        return true
    }

    /**
     * Clears the card background, greys the image and divider, shows the lock icon and hides the
     * arrow. The total text is left in its layout colour, which unlockStep later copies back onto
     * the other texts.
     */
    private fun lockStep(view: View, position: Int) {

        view.findViewById<CardView>(R.id.root).setBackground(ContextCompat.getDrawable(context, R.color.transparent))
        view.findViewById<AppCompatImageView>(R.id.image).setBackground(ContextCompat.getDrawable(context, R.color.lesson_img_locked))
        view.findViewById<View>(R.id.divider).setBackground(ContextCompat.getDrawable(context, R.color.lesson_img_locked))
        view.findViewById<AppCompatImageView>(R.id.progress).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_lesson_lock))
        setTextColorRes(view.findViewById<TextViewPlus>(R.id.heading), R.color.lesson_map_text_locked)
        setTextColorRes(view.findViewById<TextViewPlus>(R.id.time), R.color.lesson_map_text_locked)
        setTextColorRes(view.findViewById<TextViewPlus>(R.id.number), R.color.lesson_map_text_locked)
        view.findViewById<AppCompatImageView>(R.id.next_arrow).visibility = View.INVISIBLE

    }

    /**
     * A recycled card may have been locked: the layout's divider, text colours (which total keeps) and arrow
     * come back.
     */
    private fun unlockStep(view: View) {
        // Removes the locked colour that lockStep put on the divider.
        view.findViewById<View>(R.id.divider).background = null
        val layoutColors = view.findViewById<TextViewPlus>(R.id.total).textColors
        view.findViewById<TextViewPlus>(R.id.heading).setTextColor(layoutColors)
        view.findViewById<TextViewPlus>(R.id.time).setTextColor(layoutColors)
        view.findViewById<TextViewPlus>(R.id.number).setTextColor(layoutColors)
        view.findViewById<AppCompatImageView>(R.id.next_arrow).visibility = View.VISIBLE
    }

    /**
     * When a step is in progress, these values are set
     */
    private fun markInProgress(view: View, position: Int) {
        // Only the in-progress look uses the white rounded background. Elevation and radius are
        // set only here, so markCompleted and lockStep leave whatever a recycled card already had.
        view.findViewById<CardView>(R.id.root).setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rect_rounded_corners_white_bg))
        view.findViewById<AppCompatImageView>(R.id.image).setBackground(ContextCompat.getDrawable(context, R.color.lesson_map_img_inprogress))
        view.findViewById<AppCompatImageView>(R.id.progress).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_step_inprogress))
        // Runs after the background and icon changes so that a card bound as locked earlier also
        // gets its text colours and arrow back.
        unlockStep(view)

        // This is the active progress
        selectedPosition = position

        view.findViewById<CardView>(R.id.root).setCardElevation(Utils.dpToPx(context, 10).toFloat())
        view.findViewById<CardView>(R.id.root).setRadius(Utils.dpToPx(context, 4).toFloat())

        val params = view.findViewById<CardView>(R.id.root).layoutParams as ViewGroup.MarginLayoutParams

        // Zeroes every margin, which undoes the first card's offsets set earlier in bindStep.
        // requestLayout makes the changed params take effect.
        params.setMargins(Utils.dpToPx(context, 0), 0, Utils.dpToPx(context, 0), 0)
        view.findViewById<CardView>(R.id.root).requestLayout()


    }

    /**
     * When the progress is complete, these values are set
     */
    private fun markCompleted(view: View, position: Int) {
        // A completed card has no background of its own and shows the done icon over the completed
        // image colour.
        view.findViewById<CardView>(R.id.root).setBackground(ContextCompat.getDrawable(context, R.color.transparent))
        view.findViewById<AppCompatImageView>(R.id.image).setBackground(ContextCompat.getDrawable(context, R.color.lesson_map_img_completed))
        view.findViewById<AppCompatImageView>(R.id.progress).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_step_done))
        unlockStep(view)

    }

    /**
     * Resolves the resource to a single colour through the view's own resources. This replaces any
     * colour state list the text had for all states.
     */
    fun setTextColorRes(view: TextView, @ColorRes color: Int) {
        val resources = view.resources
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 use the themed getColor() overload
            view.setTextColor(resources.getColor(color, context.theme))
        } else {
            view.setTextColor(view.resources.getColor(color))
        }
    }


}
