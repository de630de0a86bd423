/*
 * Shows place autocomplete results as a radio-style list with single selection. searchPlaces asks
 * the PlaceAutocompleter for predictions, passing this adapter as the listener.
 * onPredictionsLoaded replaces the list, drops any selection and keeps only predictions without
 * the excluded place types. Row taps go through onSelected, which toggles the selected place by
 * index and reports to the page navigation listener. notifySelection later hands the selected
 * Place to the result callback.
 */
package drarorex.library.onboarding.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBufferResponse;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.R;
import drarorex.library.onboarding.data.autocomplete.PlaceAutocompleter;
import drarorex.library.onboarding.listeners.AutocompleteResultListener;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.models.Place;
import drarorex.library.utils.IntSelectionListener;
import drarorex.library.utils.ResourcesProvider;

public class CitiesAdapter extends RecyclerView.Adapter implements AutocompleteResultListener, IntSelectionListener {
    private List<Place> places;
    private PageNavigationListener selectionListener;
    /**
     * Index into places of the selected place; -1 means none.
     */
    private int selectedPosition = -1;
    private ResultCallback<Place> itemSelectionHandler;
    private PlaceAutocompleter placesRepository;
    private ResourcesProvider resources;
    private int leftMargin, verticalSpacing;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCityViewHolder(parent, viewType);
    }

    public CitiesAdapter(PageNavigationListener selectionListener, ResultCallback<Place> itemSelectionHandler, PlaceAutocompleter placesRepository, ResourcesProvider resources) {
        this.selectionListener = selectionListener;
        this.itemSelectionHandler = itemSelectionHandler;
        this.placesRepository = placesRepository;
        this.resources = resources;
        // The margins are read once here as pixel sizes and reused for every row.
        leftMargin = resources.getDimenPixelSize(R.dimen.spacing_large);
        verticalSpacing = resources.getDimenPixelSize(R.dimen.spacing_small);
        this.places = new ArrayList<>();
    }

    public ViewHolder createCityViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
        return new ViewHolder(convertView, this);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        holder.cityTv.setText(places.get(position).getName());
        holder.secondaryInfoTV.setText(places.get(position).getSecondaryInfo());
        // The first row gets the large margin on top, the last row on the bottom, and the others
        // the small spacing on both. For example, with three rows, row 0 gets (large, large,
        // large, small) and row 2 gets (large, small, large, large). A single row takes the
        // first-row branch.
        RecyclerView.LayoutParams cardViewParams = (RecyclerView.LayoutParams) holder.parent.getLayoutParams();
        if (position == 0) {
            cardViewParams.setMargins(leftMargin, leftMargin, leftMargin, verticalSpacing);
        } else if (position == places.size() - 1) {
            cardViewParams.setMargins(leftMargin, verticalSpacing, leftMargin, leftMargin);
        } else {
            cardViewParams.setMargins(leftMargin, verticalSpacing, leftMargin, verticalSpacing);
        }
        holder.parent.setLayoutParams(cardViewParams);
        if (places.get(position).isSelected()) holder.radioBtn.setChecked(true);
        else holder.radioBtn.setChecked(false);
    }

    /**
     * Nothing is delivered when the list is empty or nothing is selected.
     */
    public void notifySelection() {
        if (places.size() > 0) {
            if (selectedPosition >= 0)
                itemSelectionHandler.onResult(places.get(selectedPosition));
        }
    }

    /**
     * If several places are flagged, the last one becomes the selection, though onPageSelected
     * fires for each of them.
     */
    public void setPlaces(List<Place> places) {
        this.places = places;
        for (int i = 0; i < places.size(); i++) {
            if (places.get(i).isSelected()) {
                selectedPosition = i;
                selectionListener.onPageSelected(selectedPosition);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    /**
     * Tapping another row clears all flags and selects that index. Tapping the selected row again
     * clears all flags, sets -1 and calls onPageStarted. For example, with row 2 selected, tapping
     * row 4 selects 4, and tapping 4 again leaves nothing selected.
     */
    @Override
    public void onSelected(int position) {
        if (selectedPosition != -1)
            places.get(selectedPosition).setSelected(false);
        if (selectedPosition != position) {
            clearSelection();
            selectedPosition = position;
            places.get(selectedPosition).setSelected(true);
            selectionListener.onPageSelected(selectedPosition);
        } else {
            clearSelection();
            selectedPosition = -1;
            selectionListener.onPageStarted();
        }
        notifyDataSetChanged();
    }

    private void clearSelection() {
        for (Place place : places)
            if (place.isSelected())
                place.setSelected(false);
    }

    private void resetSelection() {
        selectedPosition = -1;
        selectionListener.onPageStarted();
    }

    private void searchPlaces(CharSequence searchTerm) {
        placesRepository.search(searchTerm.toString(), this);
    }

    public void searchPlaces(String searchTerm) {
        searchPlaces((CharSequence) searchTerm);
    }

    @Override
    public void onPredictionsLoaded(AutocompletePredictionBufferResponse autocompletePredictions) {
        // The selection is reset before the list is swapped, so selectedPosition never points into
        // the new list.
        resetSelection();
        places = new ArrayList<>();
        for (int i = 0; i < autocompletePredictions.getCount(); i++) {
            AutocompletePrediction ap = autocompletePredictions.get(i);
            // skip predictions tagged with any of the excluded place types
            if (!ap.getPlaceTypes().contains(1001) && !ap.getPlaceTypes().contains(1005) && !ap.getPlaceTypes().contains(0))
                places.add(new Place(ap));
        }
        selectionListener.onPageStarted();
        notifyDataSetChanged();
    }

    @Override
    public void onPredictionsError(Exception e) {
        // Errors are only logged, and the current list stays as it was.
        Crashlytics.logException(e);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.secondary_info)
        TextView cityTv, secondaryInfoTV;
        @BindView(R.id.radio_button)
        AppCompatRadioButton radioBtn;
        @BindView(R.id.parent)
        View parent;

        private IntSelectionListener itemClickListener;

        public ViewHolder(View itemView, IntSelectionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = listener;
            // The radio button takes no taps, so its check state is set only by bindViewHolder
            // from the Place's flag.
            radioBtn.setClickable(false);
        }

        @OnClick
        void parentClick() {
            int position = getAdapterPosition();
            // Ignores taps on a row that has no adapter position, such as one being removed.
            if (position != RecyclerView.NO_POSITION)
                itemClickListener.onSelected(position);
        }
    }
}
