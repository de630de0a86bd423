/*
 * Loads the previous-paper tests for one paper item and shows them in a test list view. Starting
 * shows the item's title and begins loading; reload repeats the same load, and openTest hands a
 * chosen test to the view together with the paper item. Each load shows a loader and calls the API
 * with the item's parent key and key. Once a reply or failure arrives while a view is attached,
 * the loader is hidden.
 */
package ixvirio.togyah.app.newDesign.tests.presenters;

import ixvirio.togyah.app.newDesign.tests.TestSeriesApi;
import ixvirio.togyah.app.newDesign.tests.models.PreviousPaperResponse;
import ixvirio.togyah.app.newDesign.tests.models.TestItem;
import ixvirio.togyah.app.newDesign.tests.view.TestListView;
import ixvirio.togyah.app.testSeries.test.Test;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class PreviousPapersPresenter extends BasePresenter<TestListView> {

    private TestItem paperModel;
    private TestSeriesApi api;

    public PreviousPapersPresenter(TestSeriesApi api, TestItem paperModel) {
        this.api = api;
        this.paperModel = paperModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        getView().showTestTitle(paperModel.getTitle());
        loadPapers();
    }

    public void openTest(Test test) {
        getView().showTestSummary(paperModel, test);
    }

    /**
     * Public entry point for retrying; it runs the same request as onStart but does not show the
     * title again.
     */
    public void reload() {
        loadPapers();
    }

    private void loadPapers() {
        getView().showTestsLoader();
        // The anonymous callback is an inner class, so it reads isViewAttached and getView from
        // this presenter when the response arrives.
        api.getPreviousPapers(paperModel.getParentKey(), paperModel.getKey()).enqueue(new Callback<PreviousPaperResponse>() {
            @Override
            public void onResponse(Call<PreviousPaperResponse> call, Response<PreviousPaperResponse> response) {
                if (!isViewAttached())
                    return;

                if (response.isSuccessful()) {
                    List<Test> tests = new ArrayList<>();
                    // A successful reply with no data still reaches showTests, with an empty list.
                    if (response.body().getData() != null) {
                        // Tests are copied one by one into a fresh ArrayList before being passed
                        // to the view.
                        for (Test data : response.body().getData().getTests()) {
                            tests.add(data);
                        }
                    }
                    getView().hideTestsLoader();
                    getView().showTests(tests);
                } else {
                    getView().hideTestsLoader();
                    // false marks a server reply that was not successful; onFailure passes true
                    // with the throwable's message.
                    getView().showTestStatus(false, response.message());
                }
            }

            @Override
            public void onFailure(Call<PreviousPaperResponse> call, Throwable t) {
                if (!isViewAttached())
                    return;

                getView().hideTestsLoader();
                getView().showTestStatus(true, t.getMessage());
            }
        });
    }
}
