/*
 * Declares the result screen operations typed on TestSeriesLoadPresenter: a loader toggle, notice
 * and warning text, a TestSeriesResponse report with a title, a position count, titled options,
 * and a result flagged as a network error or not.
 */
package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.newDesign.tests.models.TestSeriesResponse;
import ixvirio.togyah.app.newDesign.tests.presenters.TestSeriesLoadPresenter;

import java.util.ArrayList;

import drarorex.library.base.BaseView;

public interface TestResultView extends BaseView<TestSeriesLoadPresenter> {

    void showResultLoader();

    void hideResultLoader();

    void showNotice(String message);

    void showReport(TestSeriesResponse testSeriesResponse, String title);

    void showPosition(int count);

    void showOptions(String title, ArrayList<String> options);

    void showResult(boolean isNetworkError, String message);

    void showWarning(String title);
}
