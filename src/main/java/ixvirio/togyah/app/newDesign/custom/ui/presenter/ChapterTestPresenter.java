package ixvirio.togyah.app.newDesign.custom.ui.presenter;

import ixvirio.togyah.app.newDesign.custom.ui.view.CustomTestView;

import drarorex.library.base.BasePresenter;

/**
 * Presenter of the chapter step of the custom test flow. The chapters themselves are chosen
 * through the host's ChapterListView, so this presenter only holds the attached view.
 */
public class ChapterTestPresenter extends BasePresenter<CustomTestView> {
}
