/*
 * Contract for a view driven by SchoolProfilePresenter: shows ProfileData, asks for confirmation
 * and updates school status by region id.
 */
package ixvirio.togyah.app.newDesign.school.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ixvirio.togyah.app.newDesign.profile.models.ProfileData;

import ixvirio.togyah.app.newDesign.school.presenter.SchoolProfilePresenter;

import drarorex.library.base.BaseView;

public interface SchoolProfileView extends BaseView<SchoolProfilePresenter> {
    void showProfile(ProfileData profile);
    /**
     * The callback is a Kotlin no-argument lambda, typed Function0<Unit>.
     */
    void showConfirmation(String school, Function0<Unit> confirm);
    void updateSchoolStatus(int regionId, boolean isConfirmation);
}
