/*
 * Contract through which a SubjectBookmarksPresenter lists Subject2 items, opens a chosen one, and
 * switches between loading, empty and error states.
 */
package ixvirio.togyah.app.newDesign.profile.views;

import java.util.List;

import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.profile.presenters.SubjectBookmarksPresenter;

import drarorex.library.base.BaseView;

public interface ProfileListView extends BaseView<SubjectBookmarksPresenter> {
    void openSubject(Subject2 subject2);

    void showItems(List<Subject2> subject2);

    void showEmptyState();

    /**
     * Takes no message or callback, unlike the error methods of the other views in this package.
     */
    void showError();

    void showLoading();

    void hideProgress();
}
