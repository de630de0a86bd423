package ixvirio.togyah.app.testSeries.report;

import ixvirio.togyah.app.testSeries.report.model.PartReport;

import java.util.List;

/**
 * Contract for the report screen. It also receives entry clicks, because it extends
 * ReportListener.
 */
public interface ReportView extends ReportListener {

    /**
     * @param sections list of sections to show overview of
     */
    void showOverview(List<PartReport> sections);

    /**
     * @param subject        subject name to display
     * @param correctAttempt number of correct answers in the subject
     * @param accuracy       accuracy values to display
     */
    void showReport(String subject, String correctAttempt, String[] accuracy);

    /**
     * @param msg message to display
     */
    void showMessage(String msg);

    String getSubjectTitle(int i);

    void hideContent();

    boolean isEmpty();

    void showLoader();

    void hideLoader();

    void showRetry();

    boolean isRetryVisible();

    String getMessage();

}
