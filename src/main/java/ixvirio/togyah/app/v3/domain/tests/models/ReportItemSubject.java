package ixvirio.togyah.app.v3.domain.tests.models;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * One row of a test report's section stats: the subject it belongs to, a label such as "Marks" and
 * its value. The fourth value is passed as null by every caller.
 */
@EvdezoInclude
public final class ReportItemSubject {
    private final String subjectName;
    private final String key;
    private final String value;
    private final String icon;

    public ReportItemSubject(String subjectName, String key, String value, String icon) {
        this.subjectName = subjectName;
        this.key = key;
        this.value = value;
        this.icon = icon;
    }

    public final String getSubjectName() {
        return this.subjectName;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }
}
