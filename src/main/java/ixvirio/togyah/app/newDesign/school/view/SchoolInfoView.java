/*
 * Contract for a view driven by SchoolInfoPresenter2: shows school details, asks for confirmation,
 * toggles saving.
 */
package ixvirio.togyah.app.newDesign.school.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ixvirio.togyah.app.newDesign.school.c.SchoolProfileData;

import ixvirio.togyah.app.newDesign.school.presenter.SchoolInfoPresenter2;

import drarorex.library.base.BaseView;

public interface SchoolInfoView extends BaseView<SchoolInfoPresenter2> {
    void showSchoolDetails(SchoolProfileData schoolProfileData);
    /**
     * Takes a Kotlin no-argument lambda, typed as Function0 returning Unit.
     */
    void showConfirmation(String school, Function0<Unit> confirm);
    void setSaveEnabled(boolean enable);
}
