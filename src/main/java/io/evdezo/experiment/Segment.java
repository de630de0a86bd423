/*
 * Represents one targeting segment: an optional criteria rule checked against the current
 * attribute values, and an ordered map from variant name to the bucket ranges allocated to it.
 * getSelectedVariant returns null when the criteria fail. Otherwise it returns the first variant
 * whose ranges contain the device's bucket for this experiment, or a fallback marker when none do.
 */
package io.evdezo.experiment;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.checksum.BucketChecker;
import io.evdezo.pebbletracesdk.EvdezoCore;
import io.evdezo.pebbletracesdk.attributes.AttributeManager;
import io.evdezo.pebbletracesdk.condition.Rule;
import io.evdezo.pebbletracesdk.condition.RuleFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Segment {
    private String experimentId;
    private int segmentId;
    private Rule criteria;
    private LinkedHashMap<String, BucketChecker> allocations;

    public Segment(String experimentId, EvdezoJsonObject segment) {
        this.experimentId = experimentId;
        this.segmentId = segment.optInt("segment_id");
        this.allocations = new LinkedHashMap<>();

        EvdezoJsonObject criteriaJson = segment.optJsonObject("criteria");
        if (criteriaJson != null) {
            // Without a criteria object, criteria stays null, and matchesCriteria treats that as a
            // match.
            this.criteria = RuleFactory.create(criteriaJson, null, null);
        }

        EvdezoJsonObject allocationsJson = segment.optJsonObject("allocation_ranges");
        if (allocationsJson != null) {
            for (String key : allocationsJson.keySet()) {
                // Each BucketChecker gets this variant's range array and the segment-wide
                // experience_bound, which defaults to 10000.
                this.allocations.put(key, new BucketChecker(allocationsJson.optJsonArray(key), segment.optLong("experience_bound", 10000L)));
            }
        }
    }

    private boolean matchesCriteria() {
        if (this.criteria == null) {
            return true;
        }
        return criteria.matches(AttributeManager.getInstance().getValues());
    }

    public int getSegmentId() {
        return this.segmentId;
    }

    public String getSelectedVariant() {
        if (!matchesCriteria())
            return null;

        // LinkedHashMap keeps the JSON key order, so when ranges overlap, the first listed variant
        // that holds the bucket wins.
        ArrayList<String> keys = new ArrayList<>(allocations.keySet());
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            if (allocations.get(key).isInBucket(EvdezoCore.getInstance().getBucket(this.experimentId)))
                return key;
        }

        return "$#use_evdezo_valid_config_sources#$";
    }
}
