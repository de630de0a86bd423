/*
 * Declares the previous-paper screen operations typed on PreviousPaperPresenter2: a title, child
 * paper tests, filter groups for the attempt list and details, list hide and error states, and a
 * status that flags network errors.
 */
package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.tests.models.previouspaper.ChildPaperTest;
import ixvirio.togyah.app.newDesign.tests.presenters.PreviousPaperPresenter2;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BaseView;

public interface PreviousPaperView extends BaseView<PreviousPaperPresenter2> {

    void hideList();

    void showListError();

    void showPaperTitle(String message);

    void showChildPapers(List<ChildPaperTest> papers);

    void showAttemptList(ArrayList<FilterGroup> filterGroups);

    void showPaperDetails(ArrayList<FilterGroup> filterGroups);

    void showPaperStatus(boolean isNetworkError, String message);
}
