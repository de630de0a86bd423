/*
 * Declares one callback that receives the ReportEntry of a clicked item.
 */
package ixvirio.togyah.app.testSeries.report;

import ixvirio.togyah.app.testSeries.report.model.ReportEntry;

public interface ReportListener {

    void onItemClicked(ReportEntry entry);

}
