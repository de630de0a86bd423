/*
 * Lists the options of one filter group as radio-button rows and keeps their selected flags in
 * step with taps, in single- or multi-select mode. A tap on a row flips its radio button, and the
 * button's change listener calls onSelected on this adapter. onSelected updates the FilterOption
 * flags, reports each change to the FilterToggleListener and asks for rebinds. bindOption then
 * sets each button from the model with the tag raised, so that programmatic change does not
 * re-enter onSelected.
 */
package ixvirio.togyah.app.v3.questionBank.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView

import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.domain.questionBank.model.FilterOption
import drarorex.library.TextView.TextViewPlus

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import drarorex.library.utils.IntSelectionListener

@EvdezoInclude
internal class FilterOptionAdapter(private val typeface: Typeface,
                                   private val selectionListener: FilterToggleListener) 
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IntSelectionListener {

    private var multiSelect: Boolean = false
    private var options: MutableList<FilterOption> = ArrayList()
    /**
     * Index of the last selected row, or -1 when none; in single-select mode this is the row
     * cleared when another is picked.
     */
    private var selectedPosition: Int = -1

    fun createFilterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterOptionViewHolder {
        // This adapter is passed as the click listener, so row toggles come back to onSelected.
        return FilterOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(
            R.layout.item_radio_filter_question, parent, false
        ), this, selectionListener
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return this.createFilterViewHolder(parent, viewType)
    }

    /**
     * Keeps the given list itself, so later isSelected changes land in the caller's FilterOption
     * objects. selectedPosition ends at the last selected index: with options 1 and 3 selected it
     * becomes 3, and with none it stays -1.
     */
    fun setOptions(multiSelect: Boolean, options: MutableList<FilterOption>) {
        this.multiSelect = multiSelect
        this.options = options
        selectedPosition = -1
        for (i in options.indices) {
            if (options[i].isSelected) {
                selectedPosition = i
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates FilterOptionViewHolder.
        this.bindOption(holder as FilterOptionAdapter.Companion.FilterOptionViewHolder, position)
    }

    fun bindOption(
        holder: FilterOptionViewHolder, position: Int
    ) {
        val radioButton: AppCompatRadioButton? = holder.getRadioButton()
        if (radioButton != null) {
            // The tag marks this as a programmatic change so the check listener ignores it
            radioButton.tag = true
            radioButton.isChecked = options[position].isSelected
            // Left false after each bind, so later user changes pass the listener's tag check.
            radioButton.tag = false
        }
        val parentLayout: RelativeLayout? = holder.getParentLayout()
        val label: TextViewPlus? =
            holder.getLabel()
        if (label != null) {
            label.text = options[position].label
        }
    }

    /**
     * Trace in single-select mode with selectedPosition 2: tapping row 4 selects it, clears row 2
     * and sets selectedPosition to 4. Tapping row 4 again clears it, leaves the other rows alone
     * and drops selectedPosition to -1. In multi-select mode the other rows stay untouched.
     */
    override fun onSelected(position: Int) {
        setItemSelected(position, !options[position].isSelected)
        if (!multiSelect) {
            val selectedPosition = selectedPosition
            if (selectedPosition != position) {
                if (selectedPosition != -1) {
                    setItemSelected(selectedPosition, false)
                }
            }
        }
        // Same position clicked again, Unselect it
        if (this.selectedPosition == position && !options[position].isSelected) {
            this.selectedPosition = -1
        } else {
            this.selectedPosition = position
        }
        notifyItemChanged(position)
    }

    /**
     * Every model change goes through here, so the listener hears each flip, including the
     * automatic clear in single-select mode.
     */
    private fun setItemSelected(position: Int, selected: Boolean) {
        options[position].isSelected = selected
        selectionListener.onItemSelected(position, selected)
        notifyItemChanged(position)
    }

    companion object {
        @EvdezoInclude
        internal class FilterOptionViewHolder(
            view: View,
            private val clickListener: IntSelectionListener,
            private val selectionListener: FilterToggleListener
        ) :
            RecyclerView.ViewHolder(view) {

            private val label : TextViewPlus? = view.findViewById<TextViewPlus?>(R.id.label)
            private val radioButton: AppCompatRadioButton? = view.findViewById<AppCompatRadioButton>(R.id.radio_button)
            private val count: TextViewPlus? = view.findViewById<TextViewPlus>(R.id.count)
            private val parentLayout: RelativeLayout? = view.findViewById<RelativeLayout>(R.id.parent)

            init {
                // Row taps flip the radio button, which fires the change listener below rather
                // than calling the adapter directly.
                this.parentLayout?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val radioButton: AppCompatRadioButton? = this@FilterOptionViewHolder.getRadioButton()
                        if (radioButton != null) {
                            radioButton.isChecked = radioButton.isChecked.not()
                        }
                    }
                })
                // setButtonTintList needs API 21. The first matching state set wins, so the
                // checked color must come first; the empty set matches every other state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_checked), intArrayOf()
                    )
                    val colors = intArrayOf(
                        Color.parseColor("#60B91F"),
                        Color.parseColor("#c8c8c8")
                    )
                    val radioButton: AppCompatRadioButton? = this.radioButton
                    if (radioButton != null) {
                        radioButton.setButtonTintList(ColorStateList(states, colors))

                    }
                }
                val radioButton: AppCompatRadioButton? = this.radioButton
                if (radioButton != null) {
                    radioButton.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                        override fun onCheckedChanged(
                            button: CompoundButton,
                            checked: Boolean
                        ) {
                            // A true tag means bindOption is setting the state from the model, so
                            // the change is not reported back.
                            if (!(button.getTag() as Boolean)) {
                                val adapterPosition: Int =
                                    this@FilterOptionViewHolder.getAdapterPosition()
                                // -1 means the holder has no adapter position, so the tap is
                                // dropped.
                                if (adapterPosition != -1) {
                                    this@FilterOptionViewHolder.getClickListener()
                                        .onSelected(adapterPosition)
                                }
                            }
                        }
                    })
                }
            }

            fun getLabel(): TextViewPlus? {
                return this.label
            }

            fun getRadioButton(): AppCompatRadioButton? {
                return this.radioButton
            }

            fun getParentLayout(): RelativeLayout? {
                return this.parentLayout
            }

            fun getClickListener(): IntSelectionListener {
                return this.clickListener
            }
        }
    }
}
