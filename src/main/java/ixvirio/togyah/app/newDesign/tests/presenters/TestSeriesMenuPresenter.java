/*
 * Toggles the test screen's action menu and footer through its view; the two API services are only
 * stored here.
 */
package ixvirio.togyah.app.newDesign.tests.presenters;

import ixvirio.togyah.app.newDesign.tests.TestSeriesApi;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.view.TestActionView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class TestSeriesMenuPresenter extends BasePresenter<TestActionView> {

    private TestSeriesApi testSeriesApi;
    private ChallengesApiService challengesApi;

    public TestSeriesMenuPresenter(TestSeriesApi testSeriesApi, ChallengesApiService challengesApi) {
        this.testSeriesApi = testSeriesApi;
        this.challengesApi = challengesApi;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setMenuVisible(boolean isVisible) {
        if(!isViewAttached()) {
            return;
        }

        // A true flag hides the actions and a false flag shows the footer; calls that arrive after
        // the view detaches are dropped.
        if(isVisible) {
            getView().hideActions();
        } else {
            getView().showFooter();
        }

    }

    /**
     * Unlike setMenuVisible, this does not check attachment, so it needs an attached view.
     */
    public void showMenu() {
        getView().showActions();
    }
}
