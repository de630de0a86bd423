/*
 * Declares the syllabus screen operations typed on TestSeriesDetailPresenter. They cover loader,
 * error and empty states, a Syllabus list, text setters, a heading with instruction strings, and a
 * progress entry with a count. They also cover photos as PhotoUrlSizes, an attempted item with its
 * test id, and two visibility flags.
 */
package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.dashboard.leaderboard.models.PhotoUrlSizes;
import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;
import ixvirio.togyah.app.newDesign.tests.presenters.TestSeriesDetailPresenter;
import ixvirio.togyah.app.testSeries.test.models.Syllabus;

import java.util.List;

import drarorex.library.base.BaseView;

public interface SyllabusView extends BaseView<TestSeriesDetailPresenter> {

    void showSyllabusLoader();

    void hideSyllabusLoader();

    void showSyllabusError();

    void showSyllabusList(List<Syllabus> syllabusList);

    void showSyllabusEmpty();

    void showSyllabusName(String title);

    void showMessage(String title, String subtitle);

    void showSyllabusSection(String heading, List<String> instructions);

    void showSyllabusProgress(String title, String description, int count);

    void showSyllabusImages(String label, List<PhotoUrlSizes> photos);

    void showSyllabusItem(AttemptedTestItem attemptedTestItem, String testId);

    void showSyllabusHeader(String message);

    /**
     * The two flags are independent, so either, both or neither can be visible.
     */
    void showSyllabusFlags(boolean primaryVisible, boolean secondaryVisible);
}
