package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.newDesign.tests.models.TestSeriesResponse;
import ixvirio.togyah.app.newDesign.tests.presenters.TestSeriesLoadPresenter;

import java.util.ArrayList;

import drarorex.library.base.BaseView;

/**
 * View contract driven by TestSeriesLoadPresenter.
 */
public interface TestResultView extends BaseView<TestSeriesLoadPresenter> {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    /**
     * The title travels with the response, although showTitle can also set a title on its own.
     */
    void showTestSeries(TestSeriesResponse testSeriesResponse, String title);

    void showCount(int count);

    void showOptions(String title, ArrayList<String> options);

    void showError(boolean isNetworkError, String message);

    void showTitle(String title);
}
