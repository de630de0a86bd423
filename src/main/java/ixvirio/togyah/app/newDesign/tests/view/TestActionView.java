/*
 * Declares three parameterless operations typed on TestSeriesMenuPresenter for showing or hiding
 * actions and showing a footer.
 */
package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.newDesign.tests.presenters.TestSeriesMenuPresenter;

import drarorex.library.base.BaseView;

public interface TestActionView extends BaseView<TestSeriesMenuPresenter> {

    void showActions();

    void hideActions();

    void showFooter();
}
