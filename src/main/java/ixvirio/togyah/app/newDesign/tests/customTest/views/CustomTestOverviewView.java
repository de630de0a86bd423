/*
 * The contract for a screen tied to CustomTestPresenter2 through BaseView: it shows a
 * CustomTestOverview, shows or hides a loading state, and offers a retry.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.views;

import ixvirio.togyah.app.newDesign.tests.customTest.models.CustomTestOverview;
import ixvirio.togyah.app.newDesign.tests.customTest.presenters.CustomTestPresenter2;

import drarorex.library.base.BaseView;

/**
 * View showing the Custom Test overview
 */
public interface CustomTestOverviewView extends BaseView<CustomTestPresenter2> {

  void showOverview(CustomTestOverview customTestOverview);

  void showLoading();

  void hideLoading();

  void showRetry();
}
