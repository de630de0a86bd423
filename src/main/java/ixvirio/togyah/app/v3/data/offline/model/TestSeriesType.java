/*
 * The three test series kinds that each TestDownloadStatus must carry.
 */
package ixvirio.togyah.app.v3.data.offline.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum TestSeriesType {
  TEST_SERIES,
  PREVIOUS_PAPERS,
  CUSTOM_TEST
}
