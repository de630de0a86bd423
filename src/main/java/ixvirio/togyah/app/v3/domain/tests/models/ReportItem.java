package ixvirio.togyah.app.v3.domain.tests.models;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * One row of a test report's overview: a label such as "Marks" and its value such as "42/90". The
 * third value is passed as null by every caller.
 */
@EvdezoInclude
public final class ReportItem {
    private final String key;
    private final String value;
    private final String subjectName;

    public ReportItem(String key, String value, String subjectName) {
        this.key = key;
        this.value = value;
        this.subjectName = subjectName;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }
}
