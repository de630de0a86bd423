/*
 * Loads a test series report for one test item and lets the user switch between the years the
 * server offers. Each successful response replaces the stored path list from its metadata and
 * flags the entry whose path matches the request. selectIndex, reloadSelectedPath and
 * populateYears all read that list, so they need a successful response with metadata first.
 * Callback view updates are skipped once the view detaches.
 */
package ixvirio.togyah.app.newDesign.tests.presenters;

import ixvirio.togyah.app.newDesign.tests.TestSeriesApi;
import ixvirio.togyah.app.newDesign.tests.models.TestItem;
import ixvirio.togyah.app.newDesign.tests.models.TestSeriesResponse;
import ixvirio.togyah.app.newDesign.tests.view.TestResultView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.models.TestSeriesPath;

@EvdezoInclude
public class TestSeriesLoadPresenter extends BasePresenter<TestResultView> {

    private TestSeriesApi testSeriesApi;
    private TestItem testSeriesData;
    private List<TestSeriesPath> testSeriesPaths;
    /**
     * Stays -1 until the user picks a year; after that it is an index into testSeriesPaths.
     */
    private int selectedIndex;

    public TestSeriesLoadPresenter(TestSeriesApi testSeriesApi, TestItem data) {
        this.testSeriesData = data;
        this.testSeriesApi = testSeriesApi;
        selectedIndex = -1;
    }

    @Override
    public void onStart() {
        super.onStart();
        // No test was resolved: the screen has closed itself (TestSeriesActivity.setViews).
        if (testSeriesData == null) {
            return;
        }

        getView().showNotice(testSeriesData.getNotice());
        fetchTestSeries(testSeriesData.getPath());
    }

    /**
     * Before any pick this repeats the item's original request; after a pick it refetches the
     * chosen year's path.
     */
    public void reloadSelectedPath() {
        if(selectedIndex == -1) {
            fetchTestSeries(testSeriesData.getPath());
        } else {
            fetchTestSeries(testSeriesPaths.get(selectedIndex).getPath());
        }
    }

    private void fetchTestSeries(String path) {
        getView().showResultLoader();

        testSeriesApi.getTestSeries(path, true).enqueue(new Callback<TestSeriesResponse>() {

            @Override
            public void onResponse(Call<TestSeriesResponse> call, Response<TestSeriesResponse> response) {
                if(isViewAttached()) {
                    // An unsuccessful status passes false with the HTTP message, while onFailure
                    // passes true for a transport failure.
                    if(!response.isSuccessful()) {
                        getView().hideResultLoader();
                        getView().showResult(false, response.message());
                    } else {
                        getView().hideResultLoader();

                        if(response.body().getData() != null && response.body().getData().getMeta() != null) {
                            testSeriesPaths = response.body().getData().getMeta().getTestSeriesPaths();

                            for(TestSeriesPath testSeriesPath: testSeriesPaths) {
                                // The match ignores case, so the year the user just loaded is
                                // flagged and its year is shown as a warning.
                                if(testSeriesPath.getPath().equalsIgnoreCase(path)) {
                                    testSeriesPath.setSelected(true);
                                    getView().showWarning(testSeriesPath.getYear());
                                }
                            }
                        }

                        // The report is shown even when data or meta is absent, and the path list
                        // then keeps its previous value.
                        getView().showReport(response.body(), testSeriesData.getTitle());
                    }
                }
            }

            @Override
            public void onFailure(Call<TestSeriesResponse> call, Throwable t) {
                if(isViewAttached()) {
                    getView().hideResultLoader();
                    getView().showResult(true, t.getMessage());
                }
            }
        });
    }

    public void selectIndex(int index) {
        // The index is stored before fetching so that a later reload repeats this year.
        this.selectedIndex = index;
        fetchTestSeries(testSeriesPaths.get(index).getPath());
    }

    public void populateYears() {
        ArrayList<String> years = new ArrayList<>();
        String selectedYear = "";

        // Years keep list order; selectedYear stays empty if no entry is flagged, and the last
        // flagged entry wins if several are.
        for(TestSeriesPath testSeriesPath: testSeriesPaths) {
            years.add(testSeriesPath.getYear());

            if(testSeriesPath.isSelected()) {
                selectedYear = testSeriesPath.getYear();
            }
        }

        getView().showOptions(selectedYear, years);
    }
}
