/*
 * Shows a list of places with at most one selected at a time, using school rows or radio-button
 * city rows depending on schoolMode. setPlaces resets the selection, takes any place already
 * flagged isSelected, and tells citySelectionListener about it. Taps reach onSelected, which moves
 * or clears the single selectedPosition, keeps each Place's isSelected flag in step, and notifies
 * the listener. Holders read the flag when they bind, and the radio variant also sets row margins
 * by position.
 */
package drarorex.library.app.onboarding.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks

import drarorex.library.R
import drarorex.library.TextView.TextViewPlus
import drarorex.library.onboarding.listeners.PageNavigationListener
import drarorex.library.onboarding.models.Place
import drarorex.library.utils.IntSelectionListener
import drarorex.library.utils.ResourcesProvider

class PlaceAutocompleteAdapter(
        private val citySelectionListener: PageNavigationListener,
        private val resourcesProvider: ResourcesProvider,
        private val schoolMode: Boolean = false
) : RecyclerView.Adapter<PlaceAutocompleteAdapter.PlaceViewHolder>(),
        IntSelectionListener {

    companion object {
        private val TAG = "PlaceAutocompleteAdapte"
    }

    /**
     * Null when there is no list, an empty list or no selection; getOrNull also covers a
     * selectedPosition beyond the current list size.
     */
    val selectedPlace: Place?
        get() {
            return if (places == null || places!!.isEmpty() || selectedPosition < 0) {
                null
            } else places!!.getOrNull(selectedPosition)
        }

    private var selectedPosition = -1
    private var places: List<Place>? = null
    private val spacingLarge: Int = resourcesProvider.getDimenPixelSize(R.dimen.spacing_large)
    private val spacingSmall: Int = resourcesProvider.getDimenPixelSize(R.dimen.spacing_small)


    /**
     * Calls onPageStarted before scanning; if several places are flagged, onPageSelected fires for
     * each one and the last one becomes selectedPosition.
     */
    fun setPlaces(places: List<Place>?) {
        resetSelection()
        this.places = places
        if (places != null) {
            for (i in places.indices) {
                if (places[i].isSelected) {
                    selectedPosition = i
                    citySelectionListener.onPageSelected(i)
                }
            }
        }
        notifyDataSetChanged()
    }

    // the layout id doubles as the view type
    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder inflates viewType directly, so this value has to be a real layout
        // resource.
        return if (schoolMode) R.layout.item_school else R.layout.item_city
    }

    override fun getItemCount(): Int {
        return if (places != null) places!!.size else 0
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        holder.bind(places?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // School rows use the plain holder; every other view type gets the radio-button holder.
        return if (viewType == R.layout.item_school) {
            PlaceViewHolder(v, this)
        } else {
            PlaceRadioViewHolder(v, this)
        }
    }

    /**
     * Tapping the selected row again clears the selection and calls onPageStarted; tapping any
     * other row moves the selection there and calls onPageSelected.
     */
    override fun onSelected(position: Int) {
        if (position == -1) return
        if (selectedPosition != -1) {
            // Clears the old flag before the new position is set, so the flag never stays on a row
            // that is no longer selected.
            places?.get(selectedPosition)?.isSelected = false
        }
        if (selectedPosition != position) {
            clearSelection()
            selectedPosition = position
            places?.get(selectedPosition)?.isSelected = true
            citySelectionListener.onPageSelected(selectedPosition)
        } else {
            clearSelection()
            selectedPosition = -1
            citySelectionListener.onPageStarted()
        }
        notifyDataSetChanged()
    }

    private fun clearSelection() {
        places?.let { for (place in it) place.isSelected = false }
    }

    private fun resetSelection() {
        selectedPosition = -1
        citySelectionListener.onPageStarted()
    }


    open inner class PlaceViewHolder(itemView: View, private val recyclerviewOnClicklistener: IntSelectionListener) : RecyclerView.ViewHolder(itemView) {
        init {
            // Row clicks come through an RxBinding stream; stream errors are logged with Timber
            // and not rethrown.
            itemView.clicks()
                    .subscribe(
                            { recyclerviewOnClicklistener.onSelected(adapterPosition) },
                            { timber.log.Timber.e(it) })
        }

        open fun bind(place: Place?) {
            if (place != null) {
                itemView.findViewById<TextViewPlus>(R.id.place).text = place.name
                itemView.findViewById<TextViewPlus>(R.id.secondary_info).text =
                        place.secondaryInfo
            }
        }

    }

    inner class PlaceRadioViewHolder(itemView: View, recyclerviewOnClicklistener: IntSelectionListener) : PlaceViewHolder(itemView, recyclerviewOnClicklistener) {

        init {
            val rb = itemView.findViewById<AppCompatRadioButton>(R.id.radio_button)
            // The radio button takes no taps of its own, so row clicks drive the selection and the
            // button only shows isSelected at bind time.
            rb.isClickable = false
        }

        override fun bind(place: Place?) {
            super.bind(place)

            val params = itemView.layoutParams as RecyclerView.LayoutParams
            // With 3 places, row 0 gets a large top margin, row 2 a large bottom margin, and row 1
            // small top and bottom; a single row matches 0 first and gets only the top-row
            // margins.
            when (adapterPosition) {
                0 -> params.setMargins(spacingLarge, spacingLarge, spacingLarge, spacingSmall)
                places!!.size - 1 -> params.setMargins(spacingLarge, spacingSmall, spacingLarge, spacingLarge)
                else -> params.setMargins(spacingLarge, spacingSmall, spacingLarge, spacingSmall)
            }
            itemView.layoutParams = params

            val rb = itemView.findViewById<AppCompatRadioButton>(R.id.radio_button)
            rb.isChecked = place?.isSelected?: false
        }
    }
}
