package ixvirio.togyah.app.testSeries.test;

import java.util.Date;

import drarorex.library.base.BasePresenter;

/**
 * Presenter of a test's overview page. Starting a test that is open goes on to its instructions
 * (the view's loading state opens them); a test that opens later gets a reminder instead.
 */
public class TestOverViewPresenter extends BasePresenter<SyllabusView> {
    private Test test;

    public void setTest(Test test) {
        this.test = test;
    }

    public void startTest() {
        if (!isViewAttached() || test == null) {
            return;
        }
        Date startDate = test.getStartDate();
        if (startDate == null || !startDate.after(new Date())) {
            getView().showLoadingState();
        } else {
            getView().hideLoadingState();
        }
    }
}
