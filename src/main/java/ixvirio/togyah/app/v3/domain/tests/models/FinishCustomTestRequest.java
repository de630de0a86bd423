package ixvirio.togyah.app.v3.domain.tests.models;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * A request to finish a custom test. The repository passes both ids on in this order to the custom
 * test submit: first the test id (read as getRecordAnswerList), then the answer key id (read as
 * getExamId).
 */
@EvdezoInclude
public final class FinishCustomTestRequest {
    private final long testId;
    private final long answerKeyId;

    public FinishCustomTestRequest(long testId, long answerKeyId) {
        this.testId = testId;
        this.answerKeyId = answerKeyId;
    }

    public final long getRecordAnswerList() {
        return this.testId;
    }

    public final long getExamId() {
        return this.answerKeyId;
    }
}
