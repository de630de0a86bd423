/*
 * Feeds a test attempt view from a paper item and an optional test. onStart shows the detailed
 * display when a test is set and the plain info otherwise, and showResults passes filter groups
 * along with both models. setTest changes which branch a later onStart takes and which test
 * showResults sends.
 */
package ixvirio.togyah.app.newDesign.tests.presenters;

import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.tests.models.TestItem;
import ixvirio.togyah.app.newDesign.tests.view.TestAttemptView;
import ixvirio.togyah.app.testSeries.test.Test;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class TestPresenter extends BasePresenter<TestAttemptView> {

    private TestItem paperModel;
    private Test test;

    /**
     * Leaves test null, so onStart shows only the paper info until setTest supplies one.
     */
    public TestPresenter(TestItem paperModel) {
        this.paperModel = paperModel;
    }

    public TestPresenter(TestItem paperModel, Test test) {
        this.paperModel = paperModel;
        this.test = test;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (test != null) {
            getView().showTestDetails(paperModel, test);
        } else {
            getView().showTestInfo(paperModel);
        }
    }

    public void showResults(ArrayList<FilterGroup> models) {
        getView().showAttemptData(models, paperModel, test);
    }

    public void setTest(Test test) {
        this.test = test;
    }
}
