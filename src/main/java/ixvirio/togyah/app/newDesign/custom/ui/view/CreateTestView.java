/*
 * Screen contract that CreateTestPresenter drives: it toggles a progress indicator and opens a
 * test from the test id and answer sheet id.
 */
package ixvirio.togyah.app.newDesign.custom.ui.view;

import ixvirio.togyah.app.newDesign.custom.ui.presenter.CreateTestPresenter;

import drarorex.library.base.BaseView;

public interface CreateTestView extends BaseView<CreateTestPresenter> {

    void openTest(long longValue, long longValue1);

    void showProgress();

    void hideProgress();
}
