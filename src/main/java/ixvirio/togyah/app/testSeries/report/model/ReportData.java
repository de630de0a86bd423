package ixvirio.togyah.app.testSeries.report.model;

import java.io.Serializable;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * The summary of a detailed report that its pages (bull's eye, easy misses) wait for: a page shows
 * its content once the summary is there.
 */
@EvdezoInclude
public class ReportData implements Serializable {
}
