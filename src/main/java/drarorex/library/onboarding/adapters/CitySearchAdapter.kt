/*
 * Shows place autocomplete results as a single-choice list. search() passes the query to
 * placesProvider with this adapter as listener. onPredictionsLoaded then replaces the rows,
 * filters some place types out, and tells citySelectionListener whether any rows remain. Row taps
 * go through onSelected, which toggles the selection and keeps selectedPosition in step with each
 * Place's isSelected flag. It reports onLoadFailed with the chosen index and name when a row is
 * picked, and onLoadStarted when nothing is selected. getSelectedPlace reads the current choice.
 */
package drarorex.library.onboarding.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.android.gms.location.places.AutocompletePrediction
import com.google.android.gms.location.places.AutocompletePredictionBufferResponse
import drarorex.library.R
import drarorex.library.TextView.TextViewPlus
import drarorex.library.onboarding.data.autocomplete.PlaceAutocompleter
import drarorex.library.onboarding.listeners.AutocompleteResultListener
import drarorex.library.onboarding.listeners.PageLoadListener
import drarorex.library.onboarding.listeners.ResultCallback
import drarorex.library.onboarding.models.Place
import drarorex.library.utils.IntSelectionListener
import drarorex.library.utils.ResourcesProvider

class CitySearchAdapter(private val citySelectionListener: PageLoadListener, private val citySelectedListener: ResultCallback<Place>, private val placesProvider: PlaceAutocompleter, private val resourcesProvider: ResourcesProvider) : RecyclerView.Adapter<CitySearchAdapter.CityViewHolder>(), AutocompleteResultListener, IntSelectionListener {

    /**
     * Replaced in place on each prediction response; each Place's isSelected flag drives its row's
     * radio button.
     */
    private var places = ArrayList<Place>()

    /**
     * Index into places of the chosen row, or NO_POSITION when none is chosen.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    private val spacingLarge: Int = resourcesProvider.getDimenPixelSize(R.dimen.spacing_large)
    private val spacingSmall: Int = resourcesProvider.getDimenPixelSize(R.dimen.spacing_small)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_city, parent, false)
        return CityViewHolder(itemView)
    }


    override fun getItemCount(): Int {
        return places.size
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val itemView = holder.itemView
        val place = itemView.findViewById<TextViewPlus>(R.id.place)
        place.setText(places[position].name)

        val secondaryInfo = itemView.findViewById<TextViewPlus>(R.id.secondary_info)
        secondaryInfo.setText(places[position].secondaryInfo)

        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams

        // The first row gets a large top margin, the last a large bottom margin, and the others
        // small ones. With a single row, position 0 wins, so its bottom margin stays small.
        if (position === 0) {
            layoutParams.setMargins(spacingLarge, spacingLarge, spacingLarge, spacingSmall)
        } else if (position === places.size - 1) {
            layoutParams.setMargins(spacingLarge, spacingSmall, spacingLarge, spacingLarge)
        } else {
            layoutParams.setMargins(spacingLarge, spacingSmall, spacingLarge, spacingSmall)
        }

        // Margins are recomputed on every bind, so recycled views never keep margins from their
        // previous position.
        itemView.layoutParams = layoutParams

        val radioButton = itemView.findViewById<androidx.appcompat.widget.AppCompatRadioButton>(R.id.radio_button)
        radioButton.isChecked = places[position].isSelected


    }

    /**
     * Example: with row 2 selected, tapping row 5 unmarks 2, marks 5 and calls onLoadFailed(5,
     * name). Tapping 5 again unmarks it, sets NO_POSITION and calls onLoadStarted.
     */
    override fun onSelected(position: Int) {
        if (selectedPosition !== RecyclerView.NO_POSITION) {
            places[selectedPosition].isSelected = false
        }

        if (selectedPosition !== position) {
            clearSelection()
            selectedPosition = position
            places[selectedPosition].isSelected = true
            citySelectionListener.onLoadFailed(selectedPosition, places[selectedPosition].name)
        } else {
            clearSelection()
            selectedPosition = RecyclerView.NO_POSITION
            citySelectionListener.onLoadStarted()
        }

        // A full refresh is used because both the old and new rows' radio buttons change.
        notifyDataSetChanged()
    }

    private fun clearSelection() {
        for (index in 0 until places.size) {
            if (places[index].isSelected) {
                places[index].isSelected = false
            }
        }
    }

    private fun resetSelection() {
        selectedPosition = RecyclerView.NO_POSITION
        citySelectionListener.onLoadStarted()
    }


    /**
     * Returns an empty Place when the list is empty or nothing is selected.
     */
    fun getSelectedPlace(): Place {
        if (places.size > 0) {
            if (selectedPosition >= 0) {
                return places[selectedPosition]
            }
        }
        return Place()
    }

    fun search(query: String) {
        requestPredictions(query)
    }

    private fun requestPredictions(query: CharSequence) {
        placesProvider.search(query.toString(), this)
    }

    override fun onPredictionsLoaded(response: AutocompletePredictionBufferResponse?) {
        // Resetting before clearing keeps selectedPosition from pointing into the new list.
        // onLoadStarted therefore fires here and again below if rows remain.
        resetSelection()

        places.clear()

        var prediction: AutocompletePrediction? = null
        // A null response gives zero iterations, leaving the list empty and ending in
        // onLoadFailed(-1, "").
        for (index in 0 until (response?.count ?: 0)) {
            prediction = if (response != null) response!!.get(index) else null
            // Predictions carrying any of these place types are skipped
            if (prediction != null) {
                if (!prediction.placeTypes!!.contains(1001) && !prediction.placeTypes!!.contains(1005) && !prediction.placeTypes!!.contains(0)) {
                    places.add(Place(prediction))
                }
            }
        }
        if (places.size > 0) {
            citySelectionListener.onLoadStarted()
        } else {
            citySelectionListener.onLoadFailed(-1, "")
        }
        notifyDataSetChanged()
    }


    /**
     * Errors are only logged; the rows, the selection and citySelectionListener are left
     * untouched.
     */
    override fun onPredictionsError(e: java.lang.Exception) {
        Crashlytics.logException(e)
    }


    /**
     * The radio button is made non-clickable so taps fall through to the row listener, which
     * routes them to onSelected. Taps are ignored while the row has no adapter position, such as
     * during pending updates.
     */
    inner class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            val appCompatRadioButton = itemView.findViewById<androidx.appcompat.widget.AppCompatRadioButton>(R.id.radio_button)
            appCompatRadioButton.isClickable = false
            itemView.setOnClickListener(View.OnClickListener {
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@OnClickListener
                }
                onSelected(position)
            })

        }
    }
}
