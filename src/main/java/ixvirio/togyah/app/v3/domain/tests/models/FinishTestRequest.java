package ixvirio.togyah.app.v3.domain.tests.models;

import java.util.List;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * A request to finish a test: the recorded answers, the test series path, and the third flag
 * TestToolViewModel sends (its timed mode), which the repository reads as isTestOffline.
 */
@EvdezoInclude
public final class FinishTestRequest {
    private final List<RecordAnswerReq> recordAnswerList;
    private final String tstSeriesPath;
    private final boolean testOffline;

    public FinishTestRequest(List<RecordAnswerReq> recordAnswerList, String tstSeriesPath, boolean testOffline) {
        this.recordAnswerList = recordAnswerList;
        this.tstSeriesPath = tstSeriesPath;
        this.testOffline = testOffline;
    }

    public final List<RecordAnswerReq> getRecordAnswerList() {
        return this.recordAnswerList;
    }

    public final String getTstSeriesPath() {
        return this.tstSeriesPath;
    }

    public final boolean isTestOffline() {
        return this.testOffline;
    }
}
