/*
 * Contract for a view driven by SchoolInfoPresenter: shows SchoolProfileData and asks for
 * confirmation.
 */
package ixvirio.togyah.app.newDesign.school.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ixvirio.togyah.app.newDesign.school.c.SchoolProfileData;

import ixvirio.togyah.app.newDesign.school.presenter.SchoolInfoPresenter;

import drarorex.library.base.BaseView;

public interface SchoolSelectionView extends BaseView<SchoolInfoPresenter> {
    void showSchoolDetails(SchoolProfileData schoolProfileData);
    /**
     * Takes a Kotlin no-argument lambda, typed as Function0 returning Unit.
     */
    void showConfirmation(String school, Function0<Unit> confirm);
}
