package ixvirio.togyah.app.testSeries.report.detailed.base;

/**
 * Generic over the content type; getSize describes that content.
 */
public interface ReportPage<T> {
    /**
     * @return the data associated with the page
     */
    T getContent();

    /**
     * @return the size of the page's content
     */
    int getSize();
}
