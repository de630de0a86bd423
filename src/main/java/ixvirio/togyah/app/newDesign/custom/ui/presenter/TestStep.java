package ixvirio.togyah.app.newDesign.custom.ui.presenter;

import ixvirio.togyah.app.newDesign.custom.ui.view.SubjectPickerView;

import drarorex.library.base.BasePresenter;

/**
 * Presenter of the custom test flow screen (subject, chapters, duration). The steps keep their
 * own state in the stepper, so this presenter only holds the attached view.
 */
public class TestStep extends BasePresenter<SubjectPickerView> {
}
