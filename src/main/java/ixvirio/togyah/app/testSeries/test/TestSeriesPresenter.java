/*
 * Fetches, for one exam and course, either the test instructions or a previous-paper overview,
 * chosen by mode, and separately fetches in-app nudges for a placement. Each request is enqueued
 * asynchronously. Its callback first returns early if the view is gone, then hides loading and
 * either hands data to the view or shows a result message. The exam and course IDs are fixed at
 * construction and shared by both loaders. onStart calls getView directly, so it needs an attached
 * view.
 */
package ixvirio.togyah.app.testSeries.test;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.tests.models.previouspaper.PreviousPaperOverviewResponse;

@EvdezoInclude
public class TestSeriesPresenter extends BasePresenter<TestSeriesView> {
    private TestSeriesApiService apiService;
    private String examId;
    private String courseId;
    // 1 loads the test instructions, anything else the previous paper overview
    private int mode;

    public TestSeriesPresenter(TestSeriesApiService apiService, String examId, String courseId, int mode) {
        this.apiService = apiService;
        this.examId = examId;
        this.courseId = courseId;
        this.mode = mode;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the constructor's mode; loadByMode takes its own argument and never changes this
        // field.
        if (mode == 1) {
            loadTestInstructions();
        } else {
            loadPreviousPaper();
        }
        // Runs right after the request is queued, so the view gets showLoading and then
        // showContent before any reply arrives.
        getView().showContent();
    }
    private void loadPreviousPaper() {
        apiService.getPreviousPaperOverview(examId, courseId).enqueue(new PreviousPaperCallback(this));
        // enqueue returns at once; the loading state shown here is cleared later by the callback.
        getView().showLoading();
    }

    /**
     * The parameter shadows the field: 1 loads instructions, any other value the previous paper,
     * and the stored mode stays unchanged.
     */
    public void loadByMode(int mode) {
        if (mode == 1) {
            loadTestInstructions();
        } else {
            loadPreviousPaper();
        }
    }

    private void loadTestInstructions() {
        apiService.getTestInstructions(examId,courseId).enqueue(new TestInstructionsCallback(this));
        getView().showLoading();
    }

    @EvdezoInclude
    private class PreviousPaperCallback implements Callback<PreviousPaperOverviewResponse> {
        private TestSeriesPresenter presenter;

        public PreviousPaperCallback(TestSeriesPresenter presenter) {
            this.presenter = presenter;
        }
        @Override
        public void onResponse(Call<PreviousPaperOverviewResponse> call, Response<PreviousPaperOverviewResponse> response) {
            // Drops the reply if the screen was detached while the request was in flight.
            if (!presenter.isViewAttached()) return;
            // Success needs both an HTTP 2xx status and a body code of 200; for example, HTTP 200
            // with body code 500 goes to the else branch. Short-circuiting means the body is only
            // read on 2xx.
            if (response.isSuccessful() && response.body().getCode() == 200) {
                if (response.body().getData() != null && response.body().getData() != null) {
                    presenter.getView().hideLoading();
                    presenter.getView().setSuccess(true);
                    // The previous-paper data is delivered through the view's onCtaClick.
                    presenter.getView().onCtaClick(response.body().getData());
                } else {
                    presenter.getView().hideLoading();
                    getView().showResult(false, "Test doesn't exists");
                }
            } else {
                presenter.getView().hideLoading();
                // response.message() is the HTTP status text, not a message from the body.
                presenter.getView().showResult(false, response.message());
            }
        }
        @Override
        public void onFailure(Call<PreviousPaperOverviewResponse> call, Throwable throwable) {
            if (!presenter.isViewAttached()) return;
            presenter.getView().hideLoading();
            // Network or conversion failures show the throwable's message.
            presenter.getView().showResult(true, throwable.getMessage());
        }
    }


    @EvdezoInclude
    private class TestInstructionsCallback implements Callback<TestInstructionsResponse> {
        private TestSeriesPresenter presenter;

        public TestInstructionsCallback(TestSeriesPresenter presenter) {
            this.presenter = presenter;
        }
        @Override
        public void onResponse(Call<TestInstructionsResponse> call, Response<TestInstructionsResponse> response) {
            if (!presenter.isViewAttached()) return;
            if (response.isSuccessful() && response.body().getCode() == 200) {
                // Both the data and its test must be present; otherwise the view shows a not-found
                // result.
                if (response.body().getData() != null && response.body().getData().getTest() != null) {
                    presenter.getView().hideLoading();
                    presenter.getView().setSuccess(true);
                    Test test = response.body().getData().getTest();
                    // Copies the settings from the data onto its test before the view receives the
                    // data, so the view sees the test with its settings attached.
                    test.setSettings(response.body().getData().getSettings());
                    presenter.getView().showTestInstructions(response.body().getData());
                } else {
                    presenter.getView().hideLoading();
                    getView().showResult(false, "Test doesn't exists");
                }
            } else {
                presenter.getView().hideLoading();
                presenter.getView().showResult(false, response.message());
            }
        }

        @Override
        public void onFailure(Call<TestInstructionsResponse> call, Throwable throwable) {
            if (!presenter.isViewAttached()) return;
            presenter.getView().hideLoading();
            presenter.getView().showResult(true, throwable.getMessage());
        }
    }

    public void loadNudges(String placement) {
        // Independent of mode, and no loading state is shown for this request.
        apiService.inAppNudges(placement).enqueue(new NudgeCallback());
    }

    public void openTest(InAppNudgeResponse.AccessEventType accessEventType, String placeHolder) {
        // Only the access type and placeholder are passed; course, subject and chapter are sent as
        // null.
        getView().showTest(accessEventType, placeHolder, null, null, null);
    }

    @EvdezoInclude
    private class NudgeCallback implements retrofit2.Callback<InAppNudgeResponse> {


        @Override
        public void onResponse(Call<InAppNudgeResponse> call, Response<InAppNudgeResponse> response) {
            if (!isViewAttached()) return;
            // Any 2xx reply goes to the view without a body-code check; non-2xx replies and
            // failures both end in showNetworkError.
            if (response.isSuccessful()) getView().showTestSeries(response.body());
            else getView().showNetworkError();
        }

        @Override
        public void onFailure(Call<InAppNudgeResponse> call, Throwable t) {
            if (!isViewAttached()) return;
            getView().showNetworkError();
        }
    }
}
