/*
 * Screen operations the presenter calls: toggle loading, then show sections, an empty state, or an
 * error flagged as network or not.
 */
package ixvirio.togyah.app.newDesign.tests;

import ixvirio.togyah.app.newDesign.tests.models.TestGroup;

import java.util.List;

import drarorex.library.base.BaseView;

public interface TestsView extends BaseView<TestsPresenter> {

	void showItems(List<TestGroup> items);
	void showError(boolean isNetworkError, String message);
	void showLoading();
	void hideLoading();
	void showEmpty();
}
