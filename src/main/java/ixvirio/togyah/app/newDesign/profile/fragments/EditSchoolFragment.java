/*
 * Lets the user choose a state, a city and a school from server-backed lists and hands the choice
 * to the hosting activity, which must implement SchoolView. onDetach2 reads code/name lookup
 * arrays and the user's current codes from the fragment arguments, turns the codes into selected
 * pairs and calls updateSpinners to fill both dropdowns. Picking a state requests that state's
 * cities, and CityCallback rebuilds the city spinner; picking a city requests its schools, and
 * SchoolCallback replaces the schools array that selectSchool passes to the activity.
 * onRefreshComplete sends the chosen codes to the activity as a map.
 */
package ixvirio.togyah.app.newDesign.profile.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.login.models.StringPair;
import ixvirio.togyah.app.newDesign.profile.presenters.ProfilePresenter;
import ixvirio.togyah.app.newDesign.profile.views.ProfileRefreshView;
import ixvirio.togyah.app.profile.adapters.DropDownAdapter;
import ixvirio.togyah.app.profile.apiRequests.ProfileApiService;
import drarorex.library.onboarding.models.ProfileData;
import ixvirio.togyah.app.settings.views.SchoolView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class EditSchoolFragment extends BaseFragment<ProfilePresenter> implements AdapterView.OnItemSelectedListener, ProfileRefreshView {

    @BindView(R.id.button)
    Button button;
    @BindView(R.id.loadingView)
    ProgressWheel loadingView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.schoolHeader)
    TextView schoolHeader;
    @BindView(R.id.cityHeader)
    TextView cityHeader;
    @BindView(R.id.citySpinner)
    Spinner citySpinner;
    @BindView(R.id.school)
    TextViewPlus school;
    @BindView(R.id.stateSpinner)
    Spinner stateSpinner;
    @BindView(R.id.schoolZeroCase)
    TextView schoolZeroCase;

    /**
     * Labels shown by the city spinner; both builders put the "Select Place" placeholder at index
     * 0, so label i+1 names cities[i].
     */
    private List<String> cityNames;
    /**
     * Code/name lookup arrays; states and cities line up with spinner positions shifted by one for
     * the placeholder row. An empty schools array means the chosen city has no listed schools, and
     * a free-text name is used instead.
     */
    private StringPair[] schools, states, cities;
    /**
     * Current choices, null when nothing is chosen; first holds the code sent to the server and
     * second the display name.
     */
    private StringPair selectedSchool, selectedCity, selectedState;

    public static EditSchoolFragment newInstance(Bundle arguments) {
        EditSchoolFragment fragment = new EditSchoolFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return "edit_school";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_school, container, false);
        // Binds the annotated view fields, which are null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Map<String, String> queryParams = new ArrayMap<>();
        // The Call is built for every selection but enqueued only for real entries; its map is
        // filled below, after creation and before enqueue.
        Call<ProfileData> schoolCall = ApiClient.createService(ProfileApiService.class,
                ApiClient.getClient(getContext(),
                        PreferenceDataHelper.getInstance(getContext()))).getSchoolDetails(queryParams);
        button.setVisibility(View.VISIBLE);
        switch (parent.getId()) {
            case R.id.citySpinner:
                // Position 0 is the placeholder, so the array index is position - 1; for example,
                // position 3 selects cities[2].
                if (position > 0) {
                    selectedCity = cities[position - 1];
                    school.setVisibility(View.VISIBLE);
                    school.setText("");
                    // A school belongs to the previous city, so the old choice is dropped before
                    // the new list arrives.
                    selectedSchool = null;
                    schoolHeader.setVisibility(View.VISIBLE);
                    // The school lookup sends the current state's code together with the new
                    // city's code.
                    queryParams.put("state", selectedState.first);
                    queryParams.put("city", selectedCity.first);
                    schoolCall.enqueue(new SchoolCallback());
                } else {
                    selectedCity = null;
                    school.setEnabled(false);
                    school.setClickable(false);
                }
                break;
            case R.id.stateSpinner:
                if (position > 0) {
                    school.setText("");
                    // Changing state voids the school; the city spinner is reset to its
                    // placeholder only when CityCallback succeeds.
                    selectedSchool = null;
                    selectedState = states[position - 1];
                    queryParams.put("state", selectedState.first);
                    schoolCall.enqueue(new CityCallback());
                } else {
                    // Placeholder chosen: the state is cleared and the city spinner locked, but
                    // selectedCity is left as it was.
                    selectedState = null;
                    citySpinner.setEnabled(false);
                    school.setClickable(false);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @OnClick(R.id.school)
    public void selectSchool() {
        ((SchoolView) getActivity()).showSchoolList(schools);
    }

    @Override
    public ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    public void onDetach2() {
        // Builds all state from the arguments; it runs after the views are bound, since it writes
        // to them.
        setupToolbar(toolbar, "School Details");
        Bundle arguments = getArguments();
        // A serialized array may come back as StringPair[] or as Object[]; the second branch
        // copies the elements into a typed array, and arraycopy throws ArrayStoreException if any
        // element is not a StringPair. A missing key leaves the field null.
        if (arguments.getSerializable("schools") instanceof StringPair[]) {
            schools = (StringPair[]) arguments.getSerializable("schools");
        } else if (arguments.getSerializable("schools") instanceof Object[]) {
            Object[] castSchools = (Object[]) arguments.getSerializable("schools");
            schools = new StringPair[castSchools.length];
            System.arraycopy(castSchools, 0, schools, 0, castSchools.length);
        }
        if (arguments.getSerializable("cities") instanceof StringPair[]) {
            cities = (StringPair[]) arguments.getSerializable("cities");
        } else if (arguments.getSerializable("cities") instanceof Object[]) {
            Object[] castCities = (Object[]) arguments.getSerializable("cities");
            cities = new StringPair[castCities.length];
            System.arraycopy(castCities, 0, cities, 0, castCities.length);
        }
        if (arguments.getSerializable("states") instanceof StringPair[]) {
            states = (StringPair[]) arguments.getSerializable("states");
        } else if (arguments.getSerializable("states") instanceof Object[]) {
            Object[] castStates = (Object[]) arguments.getSerializable("states");
            states = new StringPair[castStates.length];
            System.arraycopy(castStates, 0, states, 0, castStates.length);
        }

        String city = arguments.getString("user_city");
        // getInt returns 0 when the key is absent, so the key is checked first and
        // selectedSchool is set below only when it is present.
        String school = arguments.containsKey("user_school")
                ? String.valueOf(arguments.getInt("user_school")) : null;
        String state = arguments.getString("user_state");
        // Only codes are passed in, so each display name is looked up in the matching array and is
        // empty when no entry matches.
        if (!TextUtils.isEmpty(city)) {
            selectedCity = new StringPair(city, findNameByCode(cities, city));
        }
        if (!TextUtils.isEmpty(school)) {
            selectedSchool = new StringPair(school, findNameByCode(schools, school));
        }
        if (!TextUtils.isEmpty(state)) {
            selectedState = new StringPair(state, findNameByCode(states, state));
        }
        button.setText("Save & continue  >");
        updateSpinners();
    }

    @OnClick(R.id.button)
    public void saveDetails() {
        // Saving is delegated to the presenter.
        getPresenter().saveDetails();
    }

    @Override
    public void onRefreshComplete() {
        // Keys are added only for non-null choices. school_id wins; school_name is sent only when
        // the loaded school list is empty, using text typed into the school view, so state plus
        // city with no listed schools yields state, city and school_name.
        Map<String, Object> data = new ArrayMap<>();
        if (selectedState != null) data.put("state", selectedState.first);
        if (selectedCity != null) data.put("city", selectedCity.first);
        if (selectedSchool != null)
            data.put("school_id", selectedSchool.first);
        else if (schools != null && schools.length == 0)
            data.put("school_name", school.getText().toString().trim());
        ((SchoolView) getActivity()).showSchoolForm(data);
    }

    /**
     * Responses may arrive after the view is gone: the views are touched only while the fragment is
     * active and still has its view.
     */
    private boolean canUpdateUi() {
        return isViewActive() && getView() != null;
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public void finishEditing() {
        // The activity is flagged for a refresh before the back press removes this screen.
        hideLoading();
        ((SchoolView) getActivity()).markPendingRefresh();
        getActivity().onBackPressed();
    }

    // Returns the display name for the given code, or an empty string if none matches.
    private String findNameByCode(StringPair[] cities, String city) {
        // Matches codes case-insensitively and does not stop at the first hit, so the last match
        // wins; it serves cities, schools and states despite its parameter names.
        String cityName = "";
        for (StringPair cityPair : cities) {
            if (cityPair.first.equalsIgnoreCase(city))
                cityName = cityPair.second;
        }
        return cityName;
    }

    public void setSelectedSchool(StringPair schoolPair) {
        // Called with the pair picked from the activity's school list; the name is shown and the
        // code kept for saving.
        selectedSchool = schoolPair;
        school.setText(selectedSchool.second);
        button.setVisibility(View.VISIBLE);
    }

    @EvdezoInclude
    private class CityCallback implements Callback<ProfileData> {
        @Override
        public void onResponse(Call<ProfileData> call, Response<ProfileData> response) {
            if (!canUpdateUi()) return;
            if (response.isSuccessful()) {
                // Each element is a two-item list read as [code, name].
                List cityNames = response.body().getProfileSettings().getCities();
                if (cityNames != null) {
                    // The label list is rebuilt in place with the placeholder first, so it stays
                    // aligned with the new cities array.
                    EditSchoolFragment.this.cityNames.clear();
                    EditSchoolFragment.this.cityNames.add(0, "Select Place");
                    // For example, [[c1, A], [c2, B]] gives labels [Select Place, A, B] and cities
                    // [(c1, A), (c2, B)]; choosing position 2 then picks cities[1].
                    cities = new StringPair[cityNames.size()];
                    citySpinner.setEnabled(true);
                    for (int i = 0; i < cityNames.size(); i++) {
                        EditSchoolFragment.this.cityNames.add((String) ((List) cityNames.get(i)).get(1));
                        cities[i] = new StringPair((String) ((List) cityNames.get(i)).get(0),
                                (String) ((List) cityNames.get(i)).get(1));
                    }
                    DropDownAdapter adapter = new DropDownAdapter(getContext(), EditSchoolFragment.this.cityNames);
                    citySpinner.setAdapter(adapter);
                    // The new list starts at the placeholder; selectedCity is not cleared here.
                    citySpinner.setSelection(0);
                }
            }
        }

        @Override
        public void onFailure(Call<ProfileData> call, Throwable t) {
            if (!canUpdateUi()) return;
            // A failed city request leaves the spinner locked.
            citySpinner.setEnabled(false);
        }
    }

    private List<String> toNameList(StringPair[] pairs) {
        List<String> names = new ArrayList<>();
        // Takes the display name of each pair in order, so list index i matches pairs[i].
        for (StringPair pair : pairs) names.add(pair.second);
        return names;
    }

    private void updateSpinners() {
        if (schools != null) {
            // An empty school list shows the zero-case message and leaves the school view
            // unclickable; null leaves both untouched.
            if (schools.length == 0) schoolZeroCase.setVisibility(View.VISIBLE);
            else {
                school.setClickable(true);
                schoolZeroCase.setVisibility(View.GONE);
            }
        }
        cityNames = new ArrayList<>();
        if (cities != null) {
            // Without a cities argument the city spinner holds only the placeholder.
            cityNames = toNameList(cities);
            citySpinner.setEnabled(true);
        }
        cityNames.add(0, "Select Place");
        DropDownAdapter cityAdapter = new DropDownAdapter(getContext(), cityNames);
        citySpinner.setAdapter(cityAdapter);
        List<String> names = toNameList(states);
        names.add(0, "Select State");
        DropDownAdapter adapter = new DropDownAdapter(getContext(), names);
        stateSpinner.setAdapter(adapter);
        // The saved state is found by display name in the adapter, with animation off.
        if (selectedState != null) stateSpinner.setSelection
                (adapter.getPosition(selectedState.second), false);
        if (selectedCity != null) {
            citySpinner.setEnabled(true);
            school.setEnabled(true);
            // A saved city enables the city spinner and school view even when no state was
            // restored.
            citySpinner.setSelection(cityAdapter.getPosition(selectedCity.second), false);
        }
        if (selectedSchool != null) {
            school.setEnabled(true);
            school.setText(selectedSchool.second);
        } else school.setHint("Select School");
        // The listeners are attached in posted runnables, after the adapters and restored
        // selections above are processed, so the restored choices do not reach onItemSelected and
        // clear selectedSchool.
        stateSpinner.post(new Runnable() {
            @Override
            public void run() {
                stateSpinner.setOnItemSelectedListener(EditSchoolFragment.this);
            }
        });
        citySpinner.post(new Runnable() {
            @Override
            public void run() {
                citySpinner.setOnItemSelectedListener(EditSchoolFragment.this);
            }
        });
    }

    @EvdezoInclude
    private class SchoolCallback implements Callback<ProfileData> {
        @Override
        public void onResponse(Call<ProfileData> call, Response<ProfileData> response) {
            if (!canUpdateUi()) return;
            if (response.isSuccessful()) {
                // On success the school view is enabled and cleared whether or not any schools
                // came back.
                school.setEnabled(true);
                school.setClickable(true);
                school.setText("");
                List<List<String>> schoolList = response.body().getProfileSettings().getSchools();
                // A null or empty list becomes an empty array, which turns on the free-text path
                // in onRefreshComplete.
                if (schoolList == null || schoolList.size() == 0) {
                    schools = new StringPair[0];
                    schoolZeroCase.setVisibility(View.VISIBLE);
                } else {
                    schoolZeroCase.setVisibility(View.GONE);
                    schools = new StringPair[schoolList.size()];
                    for (int i = 0; i < schoolList.size(); i++)
                        schools[i] = new StringPair(schoolList.get(i).get(0), schoolList.get(i).get(1));
                }
            }
        }

        @Override
        public void onFailure(Call<ProfileData> call, Throwable t) {
            if (!canUpdateUi()) return;
            // A failed school request disables the school view; schools keeps its previous
            // contents.
            school.setEnabled(false);
        }
    }
}
