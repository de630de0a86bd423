/*
 * Defines what a detailed-report screen exposes to its callers: load state, progress and error
 * display, report id and course slug, text values, the summary ReportData and the list of
 * Question2 parts.
 */
package ixvirio.togyah.app.testSeries.report.detailed;

import ixvirio.togyah.app.testSeries.report.model.Question2;
import ixvirio.togyah.app.testSeries.report.model.ReportData;

import java.util.List;

public interface DetailedReportView {

    boolean isLoaded();

    void showProgress();
    void showError();
    void hideError();

    int getReportId();
    String getCourseSlug();

    String getBullsEyeData();
    String getSubtitle();

    ReportData getSummary();
    void setSummary(ReportData summary);

    List<Question2> getParts();
}
