/*
 * The contract a screen implements, typed to AttemptedTestsPresenter through BaseView, so that it
 * can receive a list of tests, an error with a code and message, or a plain message.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.views;

import ixvirio.togyah.app.newDesign.tests.customTest.presenters.AttemptedTestsPresenter;
import ixvirio.togyah.app.testSeries.test.Test;

import java.util.ArrayList;

import drarorex.library.base.BaseView;

/**
 * View contract for a list of tests
 */
public interface CustomTestListView extends BaseView<AttemptedTestsPresenter> {
  void showError(int code, String message);

  void showMessage(String message);

  void showTests(ArrayList<Test> tests);
}
