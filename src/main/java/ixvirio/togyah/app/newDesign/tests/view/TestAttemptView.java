/*
 * Declares the test attempt screen operations typed on TestPresenter: info, details, a list,
 * attempt data and a result. Each is built from a TestItem, a Test, filter groups or a mix of
 * these.
 */
package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.tests.models.TestItem;
import ixvirio.togyah.app.newDesign.tests.presenters.TestPresenter;
import ixvirio.togyah.app.testSeries.test.Test;

import java.util.ArrayList;

import drarorex.library.base.BaseView;

public interface TestAttemptView extends BaseView<TestPresenter> {

    void showTestInfo(TestItem testItem);

    void showTestDetails(TestItem testItem, Test test);

    void showTestList(ArrayList<FilterGroup> filterGroups);

    void showAttemptData(ArrayList<FilterGroup> filterGroups, TestItem testItem, Test test);

    void showTestResult(TestItem testItem, Test test);
}
