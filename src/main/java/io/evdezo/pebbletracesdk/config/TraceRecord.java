/*
 * Holds one trace record's id, trace data, tag and URL, all set by the constructor and read back
 * through getters.
 */
package io.evdezo.pebbletracesdk.config;

import io.evdezo.pebbletracesdk.core.trace.TraceData;

public class TraceRecord {
    public String id;
    public TraceData data;
    public String tag;
    public String url;

    public TraceRecord(String name, String url, TraceData data,String tag) {
        this.id = name;
        this.data = data;
        this.tag=tag;
        this.url=url;
    }

    public String getId() {
        return id;
    }

    public TraceData getData() {
        return data;
    }

    public String getTag() {
        // A null tag is replaced by the empty string and stored, so later reads also return it.
        if (tag == null) tag = "";
        return tag;
    }

    public String getUrl() { return this.url; }
}
