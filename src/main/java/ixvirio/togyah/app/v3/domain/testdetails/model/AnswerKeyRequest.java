package ixvirio.togyah.app.v3.domain.testdetails.model;

import java.util.Map;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * A request for one page of a test's answer key: the filter and page query options, the (child)
 * test id, the course slug and the answer key type.
 */
@EvdezoInclude
public final class AnswerKeyRequest {
    private final Map<String, String> options;
    private final String testId;
    private final String courseSlug;
    private final String type;

    public AnswerKeyRequest(Map<String, String> options, String testId, String courseSlug, String type) {
        this.options = options;
        this.testId = testId;
        this.courseSlug = courseSlug;
        this.type = type;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public String getTestId() {
        return testId;
    }

    public String getCourseSlug() {
        return courseSlug;
    }

    public String getType() {
        return type;
    }
}
