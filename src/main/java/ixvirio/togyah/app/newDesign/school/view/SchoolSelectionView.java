package ixvirio.togyah.app.newDesign.school.view;

import d.t;

import d.g.a.a_2;

import ixvirio.togyah.app.newDesign.school.c.SchoolProfileData;

import ixvirio.togyah.app.newDesign.school.presenter.SchoolInfoPresenter;

import drarorex.library.base.BaseView;

/**
 * Screen contract for SchoolInfoPresenter: shows one school's details and asks the user to confirm
 * a school choice.
 */
public interface SchoolSelectionView extends BaseView<SchoolInfoPresenter> {
    void showSchoolDetails(SchoolProfileData schoolProfileData);
    /**
     * The school name is shown to the user together with the confirm argument passed in.
     */
    void showConfirmation(String school, a_2<t> confirm);
}
