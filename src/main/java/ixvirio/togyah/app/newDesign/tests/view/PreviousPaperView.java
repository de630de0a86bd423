package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.tests.models.previouspaper.ChildPaperTest;
import ixvirio.togyah.app.newDesign.tests.presenters.PreviousPaperPresenter2;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BaseView;

/**
 * View contract driven by PreviousPaperPresenter2, not the PreviousPaperPresenter used by
 * ConceptVideoView.
 */
public interface PreviousPaperView extends BaseView<PreviousPaperPresenter2> {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showPapers(List<ChildPaperTest> papers);

    /**
     * Takes the same ArrayList type as showFilters but is a separate call.
     */
    void updateFilters(ArrayList<FilterGroup> filterGroups);

    void showFilters(ArrayList<FilterGroup> filterGroups);

    void showError(boolean isNetworkError, String message);
}
