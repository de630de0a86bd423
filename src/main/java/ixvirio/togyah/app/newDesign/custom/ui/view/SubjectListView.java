/*
 * Screen contract that SubjectsPresenter drives: it shows and hides progress and displays the
 * loaded subjects, a list that may be null.
 */
package ixvirio.togyah.app.newDesign.custom.ui.view;

import ixvirio.togyah.app.newDesign.custom.api.model.Subject2;
import ixvirio.togyah.app.newDesign.custom.ui.presenter.SubjectsPresenter;

import java.util.List;

import drarorex.library.base.BaseView;

public interface SubjectListView extends BaseView<SubjectsPresenter> {
    void showSubjects(List<Subject2> subjects2s);

    void showProgress();

    void hideProgress();
}
