package ixvirio.togyah.app.testSeries.test;

import ixvirio.togyah.app.testSeries.test.models.Syllabus;

import java.util.List;

import drarorex.library.base.BaseView;

/**
 * Syllabus screen contract. Its presenter type is TestOverViewPresenter.
 */
public interface SyllabusView extends BaseView<TestOverViewPresenter> {
    /**
     * Display the syllabus
     */
    void showSyllabus(List<Syllabus> syllabusList);

    /**
     * Show progress view
     */
    void showLoadingState();

    /**
     * Hide progress view
     */
    void hideLoadingState();
}
