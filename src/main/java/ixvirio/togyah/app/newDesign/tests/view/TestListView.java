/*
 * Declares the test list screen operations typed on PreviousPapersPresenter: a title, a list of
 * Test objects, a loader toggle, a summary pairing a TestItem with its Test, and a status that
 * flags network errors.
 */
package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.newDesign.tests.models.TestItem;
import ixvirio.togyah.app.newDesign.tests.presenters.PreviousPapersPresenter;
import ixvirio.togyah.app.testSeries.test.Test;

import java.util.List;

import drarorex.library.base.BaseView;

public interface TestListView extends BaseView<PreviousPapersPresenter> {

    void showTestTitle(String message);

    void showTests(List<Test> tests);

    void showTestStatus(boolean isNetworkError, String message);

    void showTestSummary(TestItem testItem, Test test);

    void showTestsLoader();

    void hideTestsLoader();
}
