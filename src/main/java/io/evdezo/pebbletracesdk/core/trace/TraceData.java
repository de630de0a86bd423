package io.evdezo.pebbletracesdk.core.trace;

/**
 * The app facts a trace record carries: its version name and the value the SDK's keys are
 * derived from.
 */
public class TraceData {
    public String value;
    public String versionName;
    public int versionCode;
}
