/*
 * Shows filter options as radio-button rows and keeps each option's selected flag, the adapter's
 * selection index and the outside check listener in step. setOptions loads the list and finds the
 * selected index, and binding copies each option's state into its row. When the user changes a
 * row's check, the holder's listener calls back into onPageChanged. That method applies the single
 * or multi selection rules through setItemChecked, which updates the option, reports the change to
 * the OnCheckChangeListener and redraws the row.
 */
package ixvirio.togyah.app.newDesign.filters.adapters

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
import ixvirio.togyah.app.newDesign.filters.OnCheckChangeListener
import ixvirio.togyah.app.newDesign.home.filter.FilterOption2
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener
import drarorex.library.TextView.TextViewPlus

/**
 * Adapter presenting filter options as radio buttons, in single or
 * multi selection mode.
 */
class RadioFilterAdapter(
        private var typeface: Typeface, private var listener: OnCheckChangeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnPageChangedListener {

    private var options: List<FilterOption2> = ArrayList()
    private var multiSelect: Boolean = false
    /**
     * In single mode this is the index of the selected option or NO_SELECTION. In multi mode it is
     * the last toggled position, and it resets to NO_SELECTION when that same position is
     * unchecked again.
     */
    private var selectedPosition = NO_SELECTION

    /**
     * Connect the options to this adapter.
     *
     * @param multiSelect `true` for multi selection filter, `false` otherwise.
     * @param options list of the [FilterOption2] to display for filtering.
     */
    fun setOptions(multiSelect: Boolean, options: List<FilterOption2>) {
        this.multiSelect = multiSelect
        this.options = options
        // The last selected index wins; if none is selected, selectedPosition is NO_SELECTION.
        selectedPosition = NO_SELECTION
        for (i in options.indices) {
            if (options[i].isSelected()) {
                selectedPosition = i
            }
        }
        // A full refresh is used because both the list and the selection mode may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder2 {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_radio_filter, parent, false)
        // The adapter itself is passed as the click listener, so user check changes in any row
        // come back to onPageChanged.
        return FilterViewHolder2(view, this, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FilterViewHolder2.
        bindViewHolder(holder as FilterViewHolder2, position)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    fun bindViewHolder(holder: FilterViewHolder2, position: Int) {
        val radioButton = holder.radioButton
        if (radioButton != null) {
            // The tag marks check changes made while binding, so the listener ignores them
            radioButton.setTag(true)
            radioButton.setChecked(options[position].isSelected())
            radioButton.setTag(false)
        }
        val countView = holder.countView

        if (countView != null) {
            // A count of 5 shows "(5)", and a count of 0 still shows "(0)". A count of -1 hides
            // the count text.
            if (options[position].getCount() >= 0) {
                countView.setText("(" + options[position].getCount() + ")")
                countView.setVisibility(View.VISIBLE)
            } else {
                countView.setVisibility(View.GONE)
            }
        }

        val parentLayout = holder.parentLayout
        if (parentLayout != null) {
            // The row stays enabled only for a positive count or exactly -1. A count of 0, or any
            // other negative, disables the row and draws it at half opacity.
            if (options[position].getCount() > 0 || options[position].getCount() == -1) {
                parentLayout.setEnabled(true)
                parentLayout.setAlpha(1f)
            } else {
                parentLayout.setEnabled(false)
                parentLayout.setAlpha(0.5f)
            }
        }

        val title = holder.label
        if (title != null) {
            // A selected row gets a bold label and a fully opaque count, while an unselected row
            // gets a normal label and a count at 0.3 opacity.
            if (options[position].isSelected()) {
                if (countView != null) {
                    countView.setAlpha(1f)
                }
                title.setTypeface(typeface, Typeface.BOLD)
            } else {
                if (countView != null) {
                    countView.setAlpha(0.3f)
                }
                title.setTypeface(typeface, Typeface.NORMAL)
            }
            title.setText(options[position].getLabel())
        }

    }



    /**
     * In single mode, when option 2 is selected and the user checks option 4, option 2 is
     * unchecked, option 4 becomes selected and selectedPosition becomes 4.
     */
    override fun onPageChanged(position: Int) {
        if (!multiSelect) {
            // Select this option, unselect the old one, and notify both position
            val selectingItem = !options[position].isSelected()
            if (selectedPosition == NO_SELECTION) {
                setItemChecked(position, selectingItem)
            } else if (selectedPosition != position) {
                setItemChecked(selectedPosition, false)
                setItemChecked(position, selectingItem)
            } else {
                // Choosing the already selected option again in single mode keeps it selected
                // instead of clearing it.
                setItemChecked(selectedPosition, true)
            }
        } else {
            // Multi mode flips only this option and leaves the other options unchanged.
            setItemChecked(position, !options[position].isSelected())
        }
        // The index clears only when the tracked position itself ended up unselected, otherwise it
        // moves to this position.
        if (selectedPosition == position && !options[position].isSelected()) {
            // User unselected the option
            selectedPosition = NO_SELECTION
        } else {
            selectedPosition = position
        }
        // Rebinding resets the button to the option's stored state.
        notifyItemChanged(position)
    }


    private fun setItemChecked(position: Int, checked: Boolean) {
        // The option changes first, so the rebind started by notifyItemChanged draws the new
        // state.
        options[position].setSelected(checked)
        listener.onCheckChanged(position, checked)
        notifyItemChanged(position)
    }

    companion object {

        /**
         * Marks the absence of a selection in selectedPosition.
         */
        private val NO_SELECTION = -1

        /**
         * FilterViewHolder2 for filter activity
         */
        class FilterViewHolder2(itemView: View, val clickListener: OnPageChangedListener, private val selectionListener: OnCheckChangeListener) : RecyclerView.ViewHolder(itemView) {
            val label: TextViewPlus?
            val radioButton: AppCompatRadioButton?
            val countView: TextViewPlus?
            val parentLayout: RelativeLayout?

            init {
                label = itemView.findViewById<View>(R.id.label) as TextViewPlus?
                radioButton = itemView.findViewById<View>(R.id.radio_button) as AppCompatRadioButton?
                countView = itemView.findViewById<View>(R.id.count) as TextViewPlus?
                parentLayout = itemView.findViewById<View>(R.id.parent) as RelativeLayout?


                if (parentLayout != null) {
                    // Tapping anywhere on the row flips the radio button, which fires the check
                    // listener below as a user change.
                    parentLayout.setOnClickListener {
                        if (radioButton != null) {
                            radioButton.setChecked(!radioButton.isChecked())
                        }
                    }
                }
                // Tint lists on the button are applied only from API 21, and older devices keep
                // the default tint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //5.0
                    // The first matching state wins, so the checked state comes first and the
                    // empty array matches every other state.
                    val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
                    val colors = intArrayOf(Color.parseColor("#60B91F"), Color.parseColor("#c8c8c8"))
                    val myList = ColorStateList(states, colors)
                    if (radioButton != null) {
                        radioButton.setButtonTintList(myList)
                    }
                }


                radioButton?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                        // The tag is true only while bindViewHolder sets the checked state, so
                        // only user-driven changes reach onPageChanged.
                        val isFromAdapter = buttonView?.getTag() as Boolean
                        if (!isFromAdapter) {
                            val position = adapterPosition
                            // NO_POSITION means the holder has no current adapter position, so the
                            // change is ignored.
                            if (position != RecyclerView.NO_POSITION) {
                                clickListener.onPageChanged(position)
                            }
                        }
                    }
                })


            }
        }
    }
}
