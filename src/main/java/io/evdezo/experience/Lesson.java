package io.evdezo.experience;

import android.content.Context;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.core.trace.TraceData;
import io.evdezo.tracker.providers.DataProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * What the event tracker needs from the stored experiences: event ids by name and vendor, event
 * descriptors, the experiences and contextual events of each event, and the context props.
 */
public class Lesson extends DataProvider {

    private EvdezoJsonObject eventIds;

    public Lesson(Context context, TraceData data) {
        super(context, ConfigContext.EXPERIENCE);
    }

    /**
     * Forgets the event ids read so far, after new experiences were stored.
     */
    public synchronized void clear() {
        eventIds = null;
    }

    /**
     * The experiences an app launch counts for.
     */
    @Override
    public EvdezoJsonArray collectData() {
        return ExperiencePrefs.getExperienceIds(context, settings);
    }

    /**
     * The contextual events of an event.
     */
    @Override
    public EvdezoJsonArray collectData(String eventId) {
        return ExperiencePrefs.getEventContextIdsMap(context, settings).optJsonArray(eventId);
    }

    /**
     * The experiences an event counts for.
     */
    @Override
    public EvdezoJsonArray collectData(String eventId, boolean experimentList) {
        return ExperiencePrefs.getEventExperienceIdsMap(context, settings).optJsonArray(eventId);
    }

    /**
     * The user's experiences and variants, as "experience:variant" joined by commas.
     */
    @Override
    public String resolveId(Context context) {
        StringBuilder summary = new StringBuilder();
        HashMap<String, String> versions = ExperienceManager.getInstance().getExperienceVersions(context);
        for (Map.Entry<String, String> entry : versions.entrySet()) {
            if (summary.length() > 0) {
                summary.append(',');
            }
            summary.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return summary.toString();
    }

    /**
     * The id of the event with this name from this vendor.
     */
    @Override
    public String resolveValue(String eventName, String vendor) {
        synchronized (this) {
            if (eventIds == null) {
                eventIds = ExperiencePrefs.getEventNameIdMap(context, settings);
            }
            return eventIds.optString(eventName + "_" + vendor, null);
        }
    }

    @Override
    public EvdezoJsonArray collectMetadata() {
        return ExperiencePrefs.getContextPropsList(context, settings);
    }

    @Override
    public EvdezoJsonObject findDescriptor(String eventId) {
        return ExperiencePrefs.readTrObject(context, eventId, settings);
    }
}
