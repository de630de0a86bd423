package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.tests.models.TestItem;
import ixvirio.togyah.app.newDesign.tests.presenters.TestPresenter;
import ixvirio.togyah.app.testSeries.test.Test;

import java.util.ArrayList;

import drarorex.library.base.BaseView;

/**
 * View contract driven by TestPresenter.
 */
public interface TestAttemptView extends BaseView<TestPresenter> {

    void showTestItem(TestItem testItem);

    void startTest(TestItem testItem, Test test);

    void showFilters(ArrayList<FilterGroup> filterGroups);

    /**
     * Overload of showFilters that also passes the TestItem and Test alongside the filter groups.
     */
    void showFilters(ArrayList<FilterGroup> filterGroups, TestItem testItem, Test test);

    void openResult(TestItem testItem, Test test);
}
