/*
 * Shows a list of places or schools, each with a name and a secondary address line, optionally
 * followed by a skip row. The chosen layout resource doubles as the view type, so getItemViewType
 * and onCreateViewHolder must agree on it. Only one location can be selected at a time. onSelected
 * and setLocations update selectedPosition and each location's selected flag together and report
 * every change to the page navigation listener.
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

import java.util.ArrayList;
import java.util.List;

import drarorex.library.R;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.listeners.SimpleListener;
import drarorex.library.onboarding.models.LocationResults;
import drarorex.library.utils.IntSelectionListener;
import drarorex.library.utils.ResourcesProvider;

public class SchoolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IntSelectionListener {

    /**
     * Told of each selection through onPageSelected and of a cleared selection through
     * onPageStarted.
     */
    private PageNavigationListener googlePageListener;
    private int selectedPosition = -1;
    /**
     * Pixel margins read once from dimension resources and reused for every city row.
     */
    private int marginSide;
    private int marginVertical;
    private ResourcesProvider resourceProvider;
    private List<LocationResults> locations;
    private SimpleListener skipListener;
    private ResultCallback<LocationResults> resultListener;
    /**
     * Switches list rows to the school layout without a radio button and drops the skip row from
     * the count.
     */
    private boolean hasSchoolMode;

    public SchoolsAdapter(PageNavigationListener googlePageLister, SimpleListener skipListener, ResultCallback<LocationResults> resultListener, ResourcesProvider resourceProvider, boolean hasSchoolMode) {
        this.googlePageListener = googlePageLister;
        this.skipListener = skipListener;
        this.resultListener = resultListener;
        this.resourceProvider = resourceProvider;
        this.hasSchoolMode = hasSchoolMode;

        marginSide = resourceProvider.getDimenPixelSize(R.dimen.spacing_large);
        marginVertical = resourceProvider.getDimenPixelSize(R.dimen.spacing_small);

        this.locations = new ArrayList<>();
    }

    /**
     * Keeps the list by reference. Every flagged location fires onPageSelected, and
     * selectedPosition ends at the last one: flags at 1 and 3 give calls for 1 and then 3, and
     * selectedPosition 3.
     */
    public void setLocations(List<LocationResults> locations) {
        this.locations = locations;
        selectedPosition = -1;
        for (int i = 0; i < locations.size(); i ++) {
            if (locations.get(i).isSelected()) {
                selectedPosition = i;
                googlePageListener.onPageSelected(i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is a layout id from getItemViewType, so it is inflated directly.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);

        // The city layout gets the radio variant, the school layout gets the plain holder, and any
        // other type gets the skip row.
        if (viewType == R.layout.item_city) {
            return new SchoolsAdapter.ViewHolder(itemView, this);
        } else if (viewType ==R.layout.item_school){
            return new SearchDialogViewHolder(itemView, this);
        } else
            return new SkipSchoolViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of the list belong to the footer row.
        if(position >= locations.size()) {
            return hasSchoolMode ? R.layout.item_no_school_found : R.layout.item_skip_school;
        } else {
            return hasSchoolMode ? R.layout.item_school : R.layout.item_city;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both list row holders pass this check; the skip row has nothing to bind.
        if(holder instanceof SearchDialogViewHolder) {
            SearchDialogViewHolder viewHolder = (SearchDialogViewHolder) holder;
            viewHolder.cityTv.setText(locations.get(position).getName());

            // Vicinity wins over the formatted address. With neither, the line is hidden and
            // cleared so a recycled holder shows no stale text.
            if (locations.get(position).getVicinity() != null && locations.get(position).getVicinity().length() > 0) {
                viewHolder.secondaryInfoTV.setVisibility(View.VISIBLE);
                viewHolder.secondaryInfoTV.setText(locations.get(position).getVicinity());
            } else if (locations.get(position).getFormattedAddress() != null && locations.get(position).getFormattedAddress().length() > 0) {
                viewHolder.secondaryInfoTV.setVisibility(View.VISIBLE);
                viewHolder.secondaryInfoTV.setText(locations.get(position).getFormattedAddress());
            } else {
                viewHolder.secondaryInfoTV.setVisibility(View.GONE);
                viewHolder.secondaryInfoTV.setText("");
            }

            if (holder instanceof ViewHolder) {
                ViewHolder recyclerViewHolder = (ViewHolder) holder;
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) recyclerViewHolder.parent.getLayoutParams();
                // The first row gets a large top margin, the last row no bottom margin, and the
                // rest small top and bottom margins. With one location, position 0 takes the first
                // branch.
                if (position == 0) {
                    layoutParams.setMargins(marginSide, marginSide, marginSide, marginVertical);
                } else if (position == locations.size() - 1) { // no bottom margin for the last entry
                    layoutParams.setMargins(marginSide, marginVertical, marginSide, 0);
                } else { // the entries which are neither first nor last
                    layoutParams.setMargins(marginSide, marginVertical, marginSide, marginVertical);
                }

                recyclerViewHolder.parent.setLayoutParams(layoutParams);

                // The radio state comes only from the location's flag, since the button itself is
                // not clickable.
                if (locations.get(position).isSelected()) {
                    recyclerViewHolder.radioBtn.setChecked(true);
                } else {
                    recyclerViewHolder.radioBtn.setChecked(false);
                }
            }
        }
    }

    /**
     * Acts only when selectedPosition points inside the list. It then clears the added flag and
     * sends that location to the result listener.
     */
    public void removeAddedSchool() {
        if (locations.size() > 0 && locations.size() > selectedPosition && selectedPosition >= 0) {
            locations.get(selectedPosition).setSchoolAdded(false);
            resultListener.onResult(locations.get(selectedPosition));
        }
    }

    /**
     * The extra footer row appears only when a skip listener is set and hasSchoolMode is false. An
     * empty or null list shows nothing, not even the footer.
     */
    @Override
    public int getItemCount() {
        if (locations == null || locations.size() == 0) {
            return 0;
        } else if(skipListener == null) {
            return locations.size();
        } else {
            return locations.size() + (hasSchoolMode ? 0 : 1);
        }
    }

    @Override
    public void onSelected(int position) {
        // Ignores the tap if its position is unknown or the stored selection points past the
        // current list.
        if (position < 0 || locations.size() <= selectedPosition) {
            return;
        }
        // Unflags the previous pick before deciding what the tap means.
        if (selectedPosition != -1 && locations.size() > selectedPosition) {
            locations.get(selectedPosition).setSelected(false);
        }
        // A tap on a different row inside the list selects that row. Tapping the selected row
        // again, or a position past the list, clears the selection: with row 2 selected, tapping
        // row 2 gives selectedPosition -1 and a call to onPageStarted.
        if (selectedPosition != position && locations.size() > position) {
            clearSelection();
            selectedPosition = position;
            locations.get(selectedPosition).setSelected(true);
            googlePageListener.onPageSelected(selectedPosition);
        } else {
            clearSelection();
            selectedPosition = -1;
            googlePageListener.onPageStarted();
        }
        notifyDataSetChanged();
    }

    /**
     * Unflags every location, so at most one stays flagged after onSelected.
     */
    private void clearSelection() {
        for (LocationResults res : locations) {
            if (res.isSelected()) {
                res.setSelected(false);
            }
        }
    }

    /**
     * City row variant with a radio button that shows the selection.
     */
    class ViewHolder extends SearchDialogViewHolder {

        @BindView(R.id.radio_button)
        AppCompatRadioButton radioBtn;

        public ViewHolder(View itemView, IntSelectionListener clickListener) {
            super(itemView, clickListener);
            // The button cannot take taps itself, so only the row's click handler changes the
            // selection.
            radioBtn.setClickable(false);
        }
    }


    /**
     * Base row holder. A click on the parent view, wired by its binding, reports the adapter
     * position to the listener.
     */
    class SearchDialogViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.place)
        TextView cityTv;

        @BindView(R.id.secondary_info)
        TextView secondaryInfoTV;

        @BindView(R.id.parent)
        View parent;

        private IntSelectionListener clickListener;

        public SearchDialogViewHolder(View itemView, IntSelectionListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.clickListener = clickListener;

        }

        @OnClick
        void parentClick() {
            // The position can be -1 during updates; onSelected returns early for negative values.
            clickListener.onSelected(getAdapterPosition());
        }
    }

    class SkipSchoolViewHolder extends RecyclerView.ViewHolder {

        public SkipSchoolViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The binding wires this to the view with id cl_item_skip_school. It does nothing when no
         * skip listener was given.
         */
        @OnClick
        void onSkipSchoolClick() {
            if (skipListener != null) {
                skipListener.onNotified();
            }
        }
    }
}
