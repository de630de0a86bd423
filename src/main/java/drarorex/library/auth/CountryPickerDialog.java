/*
 * Dialog that lists countries in a RecyclerView and reports the one tapped. newInstance packs the
 * list and a preselected index into the arguments, onCreate reads them back, onCreateView builds
 * the adapter with this dialog as its selection callback, and onViewCreated scrolls the
 * preselected row into view. A tap is forwarded to the listener set through setListener, then the
 * dialog dismisses itself.
 */
package drarorex.library.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import drarorex.library.R;
import drarorex.library.auth.countries.CountryListAdapter;
import drarorex.library.auth.models.Country;
import drarorex.library.base.SizedDialogFragment;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

public class CountryPickerDialog extends SizedDialogFragment implements CountryListAdapter.OnCountrySelectedListener {

    private ArrayList<Country> countries;

    private RecyclerView countriesRecycler;

    /**
     * -1 means no preselected row; scrollToDefaultIndex then does nothing.
     */
    private int defaultIndex;

    private OnCountrySelectedListener listener;

    public static CountryPickerDialog newInstance(ArrayList<Country> countries, int defaultIndex) {
        CountryPickerDialog countryPickerDialog = new CountryPickerDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("countries_data", countries);
        // The arguments bundle survives recreation, so the list and index are restored in
        // onCreate; the listener is not stored there.
        args.putInt("default_index", defaultIndex);
        countryPickerDialog.setArguments(args);
        return countryPickerDialog;
    }

    public void setListener(OnCountrySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countries = getArguments().getParcelableArrayList("countries_data");
        // Falls back to row 0 when the key is absent.
        defaultIndex = getArguments().getInt("default_index", 0);
    }

    @Override
    protected int getDialogWidth() {
        // 90% of screen width, truncated: a 1080 px screen gives 972 px.
        return (int) (AppUtils.getScreenWidth(getActivity().getApplicationContext()) * 0.9);
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View dialogView = inflater.inflate(R.layout.dialog_country_list_base, container, false);

        countriesRecycler = (RecyclerView) dialogView.findViewById(R.id.countries_recycler);
        ImageView close = (ImageView) dialogView.findViewById(R.id.closeIv_country_dialog);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSafely(getDialog());
            }
        });

        // Fixed size lets the RecyclerView skip re-measuring itself when items change.
        countriesRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        countriesRecycler.setLayoutManager(layoutManager);
        ResourcesProvider resourceProvider = new ResourcesProvider(getContext());
        IconUrls iconUrls = new IconUrls(resourceProvider);
        CountryListAdapter adapter =
                new CountryListAdapter(getActivity(), countries, defaultIndex, this, iconUrls);

        countriesRecycler.setAdapter(adapter);

        return dialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scrollToDefaultIndex();
    }

    public OnCountrySelectedListener getListener() {
        return listener;
    }

    public String getDialogName() {
        return this.getClass().getCanonicalName();
    }

    @Override
    public void onCountrySelected(Country country) {
        // setListener must have been called first; the listener is told before the dismiss, while
        // the dialog is still up.
        listener.onCountrySelected(country);
        dismissSafely(getDialog());
    }

    // Brings the preselected country into view, one row past it when possible
    private void scrollToDefaultIndex() {
        if (defaultIndex != -1 && defaultIndex < countries.size()) {
            // Posted so the scroll runs after the RecyclerView has laid out its adapter rows.
            countriesRecycler.post(new Runnable() {
                @Override
                public void run() {
                    // With 10 countries, index 9 scrolls to 9 and index 3 scrolls to 4, leaving
                    // one row below the choice visible; with the bound check above, the two
                    // branches cover every index from 0 to the last.
                    if (defaultIndex == countries.size() - 1)
                        countriesRecycler.scrollToPosition(countries.size() - 1);
                    else if (defaultIndex <= countries.size() - 2)
                        countriesRecycler.scrollToPosition(defaultIndex + 1);
                }
            });
        }
    }

    public interface OnCountrySelectedListener {

        void onCountrySelected(Country country);

    }

}
